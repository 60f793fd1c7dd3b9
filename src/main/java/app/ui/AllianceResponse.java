/*
 * Bean for the brothers list with getters and setters; the entry array stays null until it is set,
 * so readers should check it first.
 */
package app.ui;

// The brother apps list: a header and the entries.
public class AllianceResponse {
    private String header;
    private AllianceEntry[] allianceArray;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public AllianceEntry[] getAllianceArray() {
        return allianceArray;
    }

    public void setAllianceArray(AllianceEntry[] allianceArray) {
        this.allianceArray = allianceArray;
    }
}
