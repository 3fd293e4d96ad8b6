/* Part of the map search stand-in: reads stubs/buslines.txt, answers on the main thread. */
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Splits each non-# line of bundled buslines.txt on '|'; posts callbacks to the main looper.
 */
public class BusLineData {

    public static List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        Scanner scanner = new Scanner(BusLineData.class.getResourceAsStream("/buslines.txt"), "UTF-8");
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (!line.startsWith("#"))
                rows.add(line.split("\\|"));
        }
        scanner.close();
        return rows;
    }

    public static void post(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }
}
