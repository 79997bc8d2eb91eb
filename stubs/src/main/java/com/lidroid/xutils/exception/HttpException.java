// Stand-in for xUtils 2 (not served): the failure of an upload.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(Throwable cause) {
        super(cause);
    }
}
