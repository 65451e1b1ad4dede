package com.pririlix.sheshidu.Utils.autopalyutils;

/**
 * Told when AudioPlayManager starts, stops or finishes a take: the chat's play listener
 * (onStart / onStop / onComplete with the played Uri).
 */
public interface IAudioPlayListener extends com.pririlix.sheshidu.chat.util.IAudioPlayListener {
}
