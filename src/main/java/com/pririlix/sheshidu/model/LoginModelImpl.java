/*
 * Login model whose only method has an empty body, so calling it sends nothing and never invokes
 * the listener.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.contract.ILoginContract;

import java.util.HashMap;

public class LoginModelImpl implements ILoginContract.ILoginModel {
    @Override
    public void contextLoginData(HashMap<String, String> objectMap, CallBackListenter mCallBackListenter) {
    }
}
