/*
 * The start: stand-in for the phone a resident holds. Boots the app from SplashLaunch under
 * Robolectric against the stand-in server (started in this process), shows what the app shows
 * (the activity reached, its visible texts, a PNG of the screen) and takes typed commands from
 * standard input. Run it with stubs/device/run.sh; type "help" for the commands.
 */
package stub.device;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;

import com.zenrarex.rehwasi.ui.base.SplashLaunch;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {

    private static final String HELP = String.join("\n",
            "commands:",
            "  show                  the activity, its texts and the screen (PNG)",
            "  tap <id>              click the view with this id name (android:<id> for the system's)",
            "  tap <id> <n>          click row n (from 0) of the list with this id name",
            "  press <text>          click the view that shows this text (a dialog's button)",
            "  type <id> <text>      clear the field with this id name and type the text into it",
            "  scroll <id> <n>       scroll the list with this id name to row n (from 0)",
            "  pull <id>             pull the list with this id name down to refresh it",
            "  date <yyyy-mm-dd>     set the date picker on the screen (then tap its OK/submit)",
            "  time <hh:mm>          set the time picker on the screen",
            "  wait <seconds>        let the phone's time pass",
            "  back                  the back key",
            "  home                  leave the app for the home screen and come back to it",
            "  pick <file>           answer the picker/cropper the app opened with this image file",
            "  cancel                answer the picker/cropper the app opened with 'cancelled'",
            "  contact <name> <no.>  answer the contacts picker with this person of the address book",
            "  push <key=value> ...  hand the app a push data message (type=GRV requestId=… title=… body=…)",
            "  notification          tap the last notification in the shade",
            "  otp <mobile>          the OTP the server last sent to this number (its SMS)",
            "  restart               close the app and start it again from its icon",
            "  quit");

    public static void main(String[] args) {
        for (Failure failure : new JUnitCore().run(Request.method(Device.class, "run")).getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(0);
    }

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 0));
        Phone phone = new Phone(server).launch(SplashLaunch.class);
        File png = new File(System.getProperty("screen", "screen.png"));
        System.out.println("[device] server at " + server.baseUrl() + "; type 'help' for the commands");
        show(phone, png);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = prompt(in)) != null) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "": continue;
                    case "quit": server.stop(); return;
                    case "help": System.out.println(HELP); continue;
                    case "show": break;
                    case "tap": if (words.length > 2) phone.tap(words[1], Integer.parseInt(words[2])); else phone.tap(words[1]); break;
                    case "press": phone.tapText(line.trim().substring(6)); break;
                    case "type": phone.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "scroll": phone.scroll(words[1], Integer.parseInt(words[2])); break;
                    case "back": phone.back(); break;
                    case "home": phone.home(); break;
                    case "pull": phone.pull(words[1]); break;
                    case "date": String[] d = words[1].split("-"); phone.pickDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2])); break;
                    case "time": String[] t = words[1].split(":"); phone.pickTime(Integer.parseInt(t[0]), Integer.parseInt(t[1])); break;
                    case "wait": phone.idle(java.time.Duration.ofSeconds(Long.parseLong(words[1]))); break;
                    case "pick": phone.answer(Activity.RESULT_OK, picked(new File(line.trim().substring(5)))); break;
                    case "cancel": phone.answer(Activity.RESULT_CANCELED, null); break;
                    case "contact": String person = line.trim().substring(8); int space = person.lastIndexOf(' ');
                        phone.pickContact(person.substring(0, space), person.substring(space + 1)); break;
                    case "push": printNotification(phone.push(message(line.trim().substring(4)))); break;
                    case "notification": phone.tapNotification(); break;
                    case "otp": System.out.println("[sms] " + server.society.otpOf(words[1])); continue;
                    case "restart": phone.restart(SplashLaunch.class); break;
                    default: System.out.println("unknown command; type 'help'"); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("[device] " + e);
            }
            show(phone, png);
        }
        server.stop();
    }

    private static String prompt(BufferedReader in) throws java.io.IOException {
        System.out.print("> ");
        System.out.flush();
        return in.readLine();
    }

    /** "key=value key=value …" as a message's data; a value runs to the next key. */
    private static Map<String, String> message(String words) {
        Map<String, String> data = new LinkedHashMap<>();
        for (String pair : words.trim().split("\\s+(?=[\\w.]+=)")) {
            data.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        return data;
    }

    private static void printNotification(Notification notification) {
        System.out.println(notification == null ? "[notification] none posted" : "[notification] "
                + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** What a picker (or the cropper) hands back: the image as a content of this file. */
    static Intent picked(File image) {
        return Picker.result(image.getAbsoluteFile());
    }

    private static void show(Phone phone, File png) throws java.io.IOException {
        System.out.println("== " + phone.describe());
        for (String text : phone.texts()) {
            System.out.println("   " + text);
        }
        String toast = phone.toast();
        if (toast != null) {
            System.out.println("   toast: " + toast);
        }
        phone.screenshot(png);
        System.out.println("   (screen: " + png.getPath() + ")");
    }
}
