package com.pririlix.sheshidu.Utils;

/**
 * Reports drag start or end, and changes of a delete state.
 */
public interface DragListener {
    void dragState(boolean isStart);

    void deleteState(boolean b);

}
