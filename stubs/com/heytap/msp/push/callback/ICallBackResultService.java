package com.heytap.msp.push.callback;

/**
 * Stand-in for the OPPO push SDK's registration callback.
 */
public interface ICallBackResultService {
}
