/*
 * An empty interface with no methods, used as a shared presenter type.
 */
package com.weltefen.beeadvance;

public interface BasePresenter {
}
