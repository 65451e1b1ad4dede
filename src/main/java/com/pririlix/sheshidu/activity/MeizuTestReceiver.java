/*
 * Subclasses Umeng's Meizu push receiver and keeps all of its inherited behaviour unchanged.
 */
package com.pririlix.sheshidu.activity;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

public class MeizuTestReceiver extends UmengMeizuPushReceiver {

}
