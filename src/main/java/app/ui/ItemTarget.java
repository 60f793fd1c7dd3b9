package app.ui;

public class ItemTarget extends Target {
    public Object rewardPrefix;
    public Target rateTitle;
}
