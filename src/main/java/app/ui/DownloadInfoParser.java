package app.ui;

import com.alibaba.fastjson.JSON;
import java.util.ArrayList;

public class DownloadInfoParser {
    public static ArrayList parseList(String json) {
        // Turns the saved JSON array into a mutable ArrayList of DownloadRecord objects using
        // fastjson.
        return new ArrayList(JSON.parseArray(json, DownloadRecord.class));
    }
}
