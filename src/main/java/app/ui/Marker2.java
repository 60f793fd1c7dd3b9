package app.ui;

public interface Marker2 {
    void release();
}
