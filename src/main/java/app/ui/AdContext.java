package app.ui;

// Stand-in for an ads SDK context holder.
public class AdContext {
}
