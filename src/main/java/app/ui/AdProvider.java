package app.ui;

// Stand-in for an ads SDK dialog ad provider.
public class AdProvider {
}
