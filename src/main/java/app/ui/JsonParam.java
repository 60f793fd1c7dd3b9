/*
 * Each constant's name must match a fastjson Feature constant exactly.
 */
package app.ui;

// Parser features, by fastjson's names.
public enum JsonParam {
    SupportArrayToBean
}
