// Stand-in for the e-book reader fork's highlight (a marked page).
package i.c.a.a;

public class k {
    private final String page;
    private final String title;

    public k(String page, String title) {
        this.page = page;
        this.title = title;
    }

    /** The page's address. */
    public String b() {
        return page;
    }

    /** The page's title. */
    public String e() {
        return title;
    }
}
