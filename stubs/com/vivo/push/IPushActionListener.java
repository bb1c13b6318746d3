package com.vivo.push;

/**
 * Stand-in for the vivo push SDK's state callback.
 */
public interface IPushActionListener {
}
