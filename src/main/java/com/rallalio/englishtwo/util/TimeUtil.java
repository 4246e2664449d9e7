package com.rallalio.englishtwo.util;

public class TimeUtil {


    /**
     * Formats milliseconds as hours:minutes:seconds and drops leftover milliseconds; 3723000 gives
     * "1:02:03".
     */
    public static String getTime(int millis){
        int i = millis/ 1000;
        int k = i/3600;
        // Hours get no padding except zero, which becomes "00".
        String hour = k==0?"00": String.valueOf(k);

        int j = (i/60)%60;
        String minute;
        if (j==0){
            minute = "00";
        }else{
            minute = String.valueOf(j);
            if (minute.length()==1){
                minute = "0"+minute;
            }
        }

        int l = i%60;
        String second;
        if (l==0){
            second = "00";
        }else{
            second = String.valueOf(l);
            if (second.length()==1){
                second = "0"+second;
            }
        }

        return hour+":"+minute+":"+second;
    }



}
