/*
 * Formats a millisecond count as an hours:minutes:seconds string, dropping leftover milliseconds
 * through integer division.
 */
package com.rallalio.englishtwo.util;

public class TimeUtil {


    public static String getTime(int millis){
        int totalSeconds = millis/ 1000;
        int hours = totalSeconds/3600;
        // Only a zero hour count is padded. For example, 3723000 ms gives 3723 s: hours 1, minutes
        // 62%60=2, seconds 3, so the result is "1:02:03".
        String hour = hours==0?"00": String.valueOf(hours);

        int minutes = (totalSeconds/60)%60;
        String minute;
        if (minutes==0){
            minute = "00";
        }else{
            minute = String.valueOf(minutes);
            if (minute.length()==1){
                minute = "0"+minute;
            }
        }

        int seconds = totalSeconds%60;
        String second;
        if (seconds==0){
            second = "00";
        }else{
            second = String.valueOf(seconds);
            if (second.length()==1){
                second = "0"+second;
            }
        }

        return hour+":"+minute+":"+second;
    }



}
