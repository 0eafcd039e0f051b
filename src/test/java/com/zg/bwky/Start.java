package com.zg.bwky;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The program's start: runs the server replacement, launches the app under Robolectric and reads
 * commands, one a line, from the file named by -Dscript=FILE or from standard input:
 * tap X | longtap X | touch X | type X TEXT | back | wait MS | pull X | more X | allow | deny | start CLASS key=value key:int=N .. | screen | shot FILE | relaunch | quit
 * (X: a view's id name or its text). After each command it prints the screen's visible texts;
 * toasts, dialogs' closing and starts outside the app are printed as they happen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * "CLASS key=value key:int=3 ..." (CLASS under com.zg.bwky, e.g. activity.Act_Guide): an
     * activity started as its caller starts it, with its extras; values are strings unless typed :int.
     */
    private static android.content.Intent intent(String arg) throws ClassNotFoundException {
        String[] words = arg.split("\\s+");
        android.content.Intent intent = new android.content.Intent(Ui.app(), Class.forName("com.zg.bwky." + words[0]));
        for (int i = 1; i < words.length; i++) {
            String key = words[i].substring(0, words[i].indexOf('='));
            String value = words[i].substring(key.length() + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    @Test
    public void run() throws Exception {
        Ui.device();
        // The device's gallery holds a few photos, as a phone's does.
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        int[] colors = {0xFF2E6FF2, 0xFFFFB400, 0xFF2EB872};
        for (int i = 0; i < colors.length; i++) {
            android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
            photo.eraseColor(colors[i]);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(pictures, "photo" + i + ".png"))) {
                photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        server.ApiServer.start();
        String script = System.getProperty("script");
        InputStream in = script == null || script.isEmpty() ? System.in : new FileInputStream(script);
        Ui ui = new Ui(false);
        ui.log = s -> System.out.println("  " + s);
        ui.launch();
        System.out.print(ui.screen());
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] p = line.split("\\s+", 3);
            String arg = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
            try {
                switch (p[0]) {
                    case "tap": ui.tap(arg); break;
                    case "longtap": ui.longTap(arg); break;
                    case "touch": ui.touch(arg); break;
                    case "type": ui.type(p[1], p.length > 2 ? p[2] : ""); break;
                    case "back": ui.back(); break;
                    case "wait": ui.waitMs(Long.parseLong(arg)); break;
                    case "pull": ui.drag(arg, 400); break;
                    case "more": ui.drag(arg, -400); break;
                    case "shot": ui.shot(arg); break;
                    case "relaunch": ui.relaunch(); break;
                    case "start": ui.startFromTop(intent(arg)); break;
                    case "allow": ui.answerPermission(true); break;
                    case "deny": ui.answerPermission(false); break;
                    case "screen": break;
                    case "quit": return;
                    default: System.out.println("  unknown command; use tap, longtap, touch, type, back, wait, pull, more, allow, deny, start, screen, shot, relaunch, quit");
                }
            } catch (AssertionError e) {
                System.out.println("  " + e.getMessage());
            } catch (Exception e) {
                System.out.println("  " + e);
            }
            System.out.print(ui.screen());
        }
    }
}
