package com.dralabex.shihanbainian.dataModle;

/**
 * Envelope of every legacy answer: {"error": "<message or empty>", "data": T}.
 */
public class SingleModle<T> {

    private String error = "";
    private T data;

    public String getError() {
        return error;
    }

    /**
     * True when the answer carries an error message, as PageModel.isError.
     */
    public boolean isError() {
        return error != null && error.length() != 0;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
