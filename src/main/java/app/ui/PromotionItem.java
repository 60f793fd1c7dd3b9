package app.ui;

// Base of the entries a PromotionAdapter shows; the adapter picks view type and binder by class.
public abstract class PromotionItem {
}
