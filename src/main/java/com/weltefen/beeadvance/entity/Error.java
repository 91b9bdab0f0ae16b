/*
 * Wraps the throwable of a failed load, set through a builder, and gives that throwable's message
 * as the error text.
 */
package com.weltefen.beeadvance.entity;

/** A failed load: the throwable that ended it. */
public class Error {

    private final Throwable throwable;

    private Error(Builder builder) {
        throwable = builder.throwable;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A throwable must be set on the builder before build, since this dereferences it; the text
     * can still be null if the throwable carries no message.
     */
    public String message() {
        return throwable.getMessage();
    }

    public enum Code {
        UNKNOWN_HOST
    }

    public static final class Builder {
        private Throwable throwable;

        private Builder() {
        }

        public Builder throwable(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        public Error build() {
            return new Error(this);
        }
    }
}
