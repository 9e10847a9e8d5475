// Stand-in for SMSSDK, which is not available: own code, written from the app's calls.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the unavailable SMSSDK: no SMS is sent. getVerificationCode makes a 4-digit
 * code for the phone number, keeps it and "sends" it by printing the message to standard output (and
 * {@link #lastCode} gives it to a host or a test); submitVerificationCode checks a code against
 * the kept one (each code works once). Every outcome goes to the registered EventHandlers on
 * the main thread: RESULT_COMPLETE, or RESULT_ERROR with a Throwable whose message is JSON
 * {"status", "detail"}.
 */
public class SMSSDK {
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_COMPLETE = -1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    public static void getVerificationCode(String country, String phone, OnSendMessageHandler handler) {
        if (handler != null && handler.onSendMessage(country, phone)) {
            afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new UserInterruptException());
            return;
        }
        String number = normalize(phone);
        if (!number.matches("\\d{5,15}")) {
            afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error(603, "请填写正确的手机号码"));
            return;
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        synchronized (CODES) {
            CODES.put(number, code);
        }
        // the text message: printed where the user reads (the host's output)
        System.out.println("短信 " + number + ": 验证码 " + code);
        // false: the code went out as a text message (not verified without one)
        afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String number = normalize(phone);
        boolean ok;
        synchronized (CODES) {
            ok = code != null && code.equals(CODES.get(number));
            if (ok) {
                CODES.remove(number);
            }
        }
        if (ok) {
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, number);
        } else {
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(468, "验证码错误"));
        }
    }

    /** The code last made for this phone number and not used yet, or null. */
    public static String lastCode(String phone) {
        synchronized (CODES) {
            return CODES.get(normalize(phone));
        }
    }

    private static String normalize(String phone) {
        return phone == null ? "" : phone.replaceAll("\\s", "");
    }

    private static Throwable error(int status, String detail) {
        return new Throwable("{\"status\":" + status + ",\"detail\":\"" + detail + "\"}");
    }

    private static void afterEvent(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : HANDLERS) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
