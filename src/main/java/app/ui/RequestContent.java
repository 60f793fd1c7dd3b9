package app.ui;

// Body of an HTTP request.
public class RequestContent {
}
