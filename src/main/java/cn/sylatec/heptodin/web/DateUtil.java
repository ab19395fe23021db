package cn.sylatec.heptodin.web;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    
    /**
     * Shifts a "yyyy-MM-dd HH:mm:ss" time by diff milliseconds, using the default time zone. A
     * diff of 60000 moves 23:59:30 to 00:00:30 the next day. Input that cannot be parsed logs the
     * error and returns "".
     */
    public static String shiftDateTime(String now, long diff) {
        // 格式：yyyy-MM-dd HH:mm:ss
        String result = "";
        try {
            SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = formater.parse(now);
            long newTime = date.getTime() + diff;
            result = formater.format(new Date(newTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

}
