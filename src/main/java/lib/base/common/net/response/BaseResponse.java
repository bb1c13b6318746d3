package lib.base.common.net.response;

/**
 * The server's answer: what was asked for is in data.
 */
public class BaseResponse<T> {
    public T data;
}
