/*
 * The no-argument constructor leaves data null; both constructors leave type 0, the String kind.
 */
package app.ui;

// A web message: type 0 a String, 1 an array buffer.
public final class WebMessageHolder {
    public Object data;
    public int type;

    public WebMessageHolder() {
    }

    public WebMessageHolder(String data) {
        this.data = data;
    }
}
