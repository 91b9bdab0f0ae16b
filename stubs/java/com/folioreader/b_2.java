// Stand-in for the e-book reader fork's entry point (its API is not published; names as its callers
// use them). No reader runs here: it keeps what it is handed, so that a run can play the reader's part.
package com.folioreader;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public a_2 config;
    public boolean overrideConfig;
    public d_2 favouriteListener;
    public c_2 errorListener;
    /** The asset and the book address of the last book opened. */
    public String openedAsset;
    public String openedUrl;

    public static b_2 b() {
        return INSTANCE;
    }

    /** Sets the reader configuration. */
    public void a(a_2 config, boolean overrideConfig) {
        this.config = config;
        this.overrideConfig = overrideConfig;
    }

    /** Registers the favourite callbacks. */
    public void a(d_2 listener) {
        this.favouriteListener = listener;
    }

    /** Registers the error callback. */
    public void a(c_2 listener) {
        this.errorListener = listener;
    }

    /** Opens a book: the reader's asset and the book's address. */
    public void a(String asset, String url) {
        this.openedAsset = asset;
        this.openedUrl = url;
    }

    /** Called by the reader when it fails. */
    public interface c_2 {
        void a(String errMsg, Exception exp);
    }

    /** Called by the reader when a page is marked, checked or unmarked. */
    public interface d_2 {
        /** Unmarked. */
        void a(i.c.a.a.k highlight);

        /** Is it marked? */
        boolean b(i.c.a.a.k highlight);

        /** Marked. */
        void c(i.c.a.a.k highlight);
    }
}
