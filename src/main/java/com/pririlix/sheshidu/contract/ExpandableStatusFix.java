/*
 * Lets an object expose and replace its StatusType through a getter and setter pair.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.api.StatusType;

public interface ExpandableStatusFix {
    StatusType getStatus();

    void setStatus(StatusType status);
}
