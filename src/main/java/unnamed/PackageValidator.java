package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The callers that may browse the Android Auto media service besides the system, this app and
 * platform-signed packages, read from res/xml/allowed_media_browser_callers.xml: each Base64
 * signing certificate maps to the callers (name, package, release) that may use it.
 */
public final class PackageValidator {
    public static final String TAG = "PackageValidator";

    public final HashMap allowedCertificates;

    public PackageValidator(Context context) {
        this.allowedCertificates = readAllowedCallers(context.getResources().getXml(R.xml.allowed_media_browser_callers));
    }

    /**
     * A file that cannot be read gives an empty map, which onGetRoot reports.
     */
    private static HashMap readAllowedCallers(XmlResourceParser parser) {
        HashMap certificates = new HashMap();
        try {
            int event = parser.next();
            while (event != XmlResourceParser.END_DOCUMENT) {
                if (event == XmlResourceParser.START_TAG && "signing_certificate".equals(parser.getName())) {
                    String name = parser.getAttributeValue(null, "name");
                    String packageName = parser.getAttributeValue(null, "package");
                    boolean release = parser.getAttributeBooleanValue(null, "release", false);
                    String certificate = parser.nextText().replaceAll("\\s|\\n", "");
                    ArrayList callers = (ArrayList) certificates.get(certificate);
                    if (callers == null) {
                        callers = new ArrayList();
                        certificates.put(certificate, callers);
                    }
                    callers.add(new LabeledText(name, packageName, release));
                }
                event = parser.next();
            }
        } catch (Exception e) {
            AppLog.w(TAG, "Could not read allowed_media_browser_callers.xml", e);
        } finally {
            parser.close();
        }
        return certificates;
    }

    /**
     * The package with its signatures, or null when it is not installed.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.w(TAG, "Package manager can't find package: " + packageName);
            return null;
        }
    }
}
