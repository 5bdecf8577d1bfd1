/*
 * Collects static helpers and one listener object used across the app. The largest group prints
 * ASN.1 structures as indented text: dumpObject enters through dumpNode, which recurses into
 * children and hands application-specific nodes to dumpApplicationSpecific, which calls dumpNode
 * again. The instance methods answer IronSource interstitial events and share only the static
 * ViewUtils.adCounter. The other helpers are independent and keep no state: pair-array editing,
 * Vungle AdConfig setup, contrast and colour math, dependency injection for activities and
 * services, UUID conversion, fixed eight-word long arrays, and MotionEvent checks.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.quabevia.R;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.vungle.warren.AdConfig;

import common.ViewUtils;
import injection.AndroidInjector;
import injection.HasAndroidInjector;

import asn1.StreamDialogHost;
import asn1.TaggedObject;
import asn1.UtcTime;
import asn1.BerApplicationSpecific;
import asn1.PrintableString;
import asn1.DerSequence;
import asn1.BerConstructedOctetString;
import asn1.DerSet;
import asn1.T61String;
import asn1.Utf8String;
import asn1.BerSequence;
import asn1.VideotexString;
import asn1.BerSet;
import asn1.VisibleString;
import asn1.PlainApplicationSpecific;
import asn1.BerTaggedObject;
import asn1.BmpString;
import asn1.DerBitString;
import asn1.GraphicString;
import asn1.Asn1Set;
import asn1.Ia5String;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Objects;
import java.util.UUID;

import graphics.SolidColor;

public class AdUtils implements hooks.Hook, InterstitialListener, listeners.Listener {
    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError unchanged and returns normally
     * for any other throwable, so a catch-all handler can call it first and then deal with the
     * rest.
     */
    public static void rethrowFatal(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError) e;
        } else if (e instanceof ThreadDeath) {
            throw (ThreadDeath) e;
        }
        if (e instanceof LinkageError) {
            throw (LinkageError) e;
        }
    }

    public static final int[] civAttrs = {
            R.attr.civ_border, R.attr.civ_border_color, R.attr.civ_border_color_direction,
            R.attr.civ_border_color_end, R.attr.civ_border_color_start, R.attr.civ_border_width,
            R.attr.civ_circle_color, R.attr.civ_circle_color_direction, R.attr.civ_circle_color_end,
            R.attr.civ_circle_color_start, R.attr.civ_shadow, R.attr.civ_shadow_color,
            R.attr.civ_shadow_gravity, R.attr.civ_shadow_radius
    };

    // Appends an indented text dump of the structure to buf.
    public static void dumpNode(String indentStr, asn1.Asn1Primitive node, StringBuffer buf) {
        // Every level of nesting adds four spaces to the indent; the header of a node is written
        // at indentStr and its children at indentStr plus four spaces.
        String nl = util.StringUtil.LINE_SEPARATOR;

        if (node instanceof asn1.Asn1Sequence) {
            Enumeration e = ((asn1.Asn1Sequence) node).getObjects();
            String indent = indentStr + "    ";

            buf.append(indentStr);
            // The BER label is tested first, so a node that is an instance of both BER and DER
            // types is labelled BER.
            if (node instanceof BerSequence) {
                buf.append("BER Sequence");
            } else if (node instanceof DerSequence) {
                buf.append("DER Sequence");
            } else {
                buf.append("Sequence");
            }

            buf.append(nl);

            while (e.hasMoreElements()) {
                Object o = e.nextElement();
                // Both a Java null and the StreamDialogHost.INSTANCE marker print as "NULL"
                // instead of being recursed into.
                if (o == null || o.equals(StreamDialogHost.INSTANCE)) {
                    buf.append(indent);
                    buf.append("NULL");
                    buf.append(nl);
                } else {
                    if (o instanceof asn1.Asn1Primitive) {
                        dumpNode(indent, (asn1.Asn1Primitive) o, buf);
                    } else {
                        // Elements that are only encodable are converted with toPrimitive() so the
                        // recursion always receives a primitive.
                        dumpNode(indent, ((asn1.Asn1Encodable) o).toPrimitive(), buf);
                    }
                }
            }
        } else if (node instanceof TaggedObject) {
            String indent = indentStr + "    ";

            buf.append(indentStr);
            if (node instanceof BerTaggedObject) {
                buf.append("BER Tagged [");
            } else {
                buf.append("Tagged [");
            }

            TaggedObject tagObj = (TaggedObject) node;
            buf.append(Integer.toString(tagObj.tagNo));
            buf.append(']');

            // Only implicit tags get a marker; explicit tags print just "[n]", for example "Tagged
            // [3]".
            if (!tagObj.explicit) {
                buf.append(" IMPLICIT ");
            }

            buf.append(nl);
            // The tagged content is dumped one level deeper beneath the tag line.
            dumpNode(indent, tagObj.getObject(), buf);
        } else if (node instanceof Asn1Set) {
            String indent = indentStr + "    ";

            buf.append(indentStr);
            if (node instanceof BerSet) {
                buf.append("BER Set");
            } else if (node instanceof DerSet) {
                buf.append("DER Set");
            } else {
                buf.append("Set");
            }

            buf.append(nl);

            // Set elements are checked only for Java null here, not for the StreamDialogHost
            // marker that the sequence branch also treats as NULL.
            for (asn1.Asn1Encodable o : ((Asn1Set) node).elements) {
                if (o == null) {
                    buf.append(indent);
                    buf.append("NULL");
                    buf.append(nl);
                } else {
                    if (o instanceof asn1.Asn1Primitive) {
                        dumpNode(indent, (asn1.Asn1Primitive) o, buf);
                    } else {
                        dumpNode(indent, o.toPrimitive(), buf);
                    }
                }
            }
        } else if (node instanceof asn1.OctetString) {
            // Octet strings print only their byte count, such as "DER Octet String[16]", never
            // their contents.
            if (node instanceof BerConstructedOctetString) {
                buf.append(indentStr + "BER Constructed Octet String" + "[" + ((asn1.OctetString) node).octets.length + "] " + nl);
            } else {
                buf.append(indentStr + "DER Octet String" + "[" + ((asn1.OctetString) node).octets.length + "] " + nl);
            }
        } else if (node instanceof asn1.ObjectIdentifier) {
            buf.append(indentStr + "ObjectIdentifier(" + ((asn1.ObjectIdentifier) node).id + ")" + nl);
        } else if (node instanceof asn1.Asn1Boolean) {
            buf.append(indentStr + "Boolean(" + ((asn1.Asn1Boolean) node).isTrue() + ")" + nl);
        } else if (node instanceof asn1.Asn1Integer) {
            buf.append(indentStr + "Integer(" + ((asn1.Asn1Integer) node).getValue() + ")" + nl);
        } else if (node instanceof DerBitString) {
            asn1.BitString bs = (DerBitString) node;

            // Prints the byte count followed by the number of pad bits, for example "[4, 3]".
            buf.append(indentStr + "DER Bit String" + "[" + bs.getBytes().length + ", " + bs.padBits + "] ");
            buf.append(nl);
        } else if (node instanceof Ia5String) {
            buf.append(indentStr + "IA5String(" + ((Ia5String) node).getString() + ") " + nl);
        } else if (node instanceof Utf8String) {
            buf.append(indentStr + "UTF8String(" + ((Utf8String) node).getString() + ") " + nl);
        } else if (node instanceof PrintableString) {
            buf.append(indentStr + "PrintableString(" + ((PrintableString) node).getString() + ") " + nl);
        } else if (node instanceof VisibleString) {
            buf.append(indentStr + "VisibleString(" + ((VisibleString) node).getString() + ") " + nl);
        } else if (node instanceof BmpString) {
            buf.append(indentStr + "BMPString(" + ((BmpString) node).getString() + ") " + nl);
        } else if (node instanceof T61String) {
            buf.append(indentStr + "T61String(" + ((T61String) node).getString() + ") " + nl);
        } else if (node instanceof GraphicString) {
            buf.append(indentStr + "GraphicString(" + ((GraphicString) node).getString() + ") " + nl);
        } else if (node instanceof VideotexString) {
            buf.append(indentStr + "VideotexString(" + ((VideotexString) node).getString() + ") " + nl);
        } else if (node instanceof UtcTime) {
            buf.append(indentStr + "UTCTime(" + ((UtcTime) node).getTime() + ") " + nl);
        } else if (node instanceof asn1.GeneralizedTime) {
            buf.append(indentStr + "GeneralizedTime(" + ((asn1.GeneralizedTime) node).getTime() + ") " + nl);
        } else if (node instanceof BerApplicationSpecific) {
            buf.append(dumpApplicationSpecific("BER", indentStr, node, nl));
        } else if (node instanceof PlainApplicationSpecific) {
            buf.append(dumpApplicationSpecific("", indentStr, node, nl));
        } else if (node instanceof asn1.Enumerated) {
            asn1.Enumerated en = (asn1.Enumerated) node;

            buf.append(indentStr + "DER Enumerated(" + en.getValue() + ")" + nl);
        } else if (node instanceof asn1.External) {
            asn1.External ext = (asn1.External) node;

            buf.append(indentStr + "External " + nl);
            String indent = indentStr + "    ";

            // Direct and indirect references and the descriptor appear only when non-null; the
            // encoding line and the content are always written.
            if (ext.directReference != null) {
                buf.append((indent + "Direct Reference: " + ext.directReference.id + nl));
            }
            if (ext.indirectReference != null) {
                buf.append((indent + "Indirect Reference: " + ext.indirectReference.toString() + nl));
            }
            if (ext.dataValueDescriptor != null) {
                dumpNode(indent, ext.dataValueDescriptor, buf);
            }
            buf.append((indent + "Encoding: " + ext.encoding + nl));
            dumpNode(indent, ext.externalContent, buf);
        } else {
            // Any type not matched above falls back to its own toString() at the current indent.
            buf.append(indentStr + node.toString() + nl);
        }
    }

    /**
     * Returns a new array two slots longer with key and value placed at index and index + 1; the
     * elements before index keep their places and the rest shift right by two. Example: [a, b, c,
     * d] with index 2 gives [a, b, key, value, c, d]. The input array is not changed.
     */
    public static final Object[] insertPair(Object[] $this$insertPair, int index, Object key, Object value) {
        Object[] $this$insertPair_u24lambda_u240 = new Object[$this$insertPair.length + 2];
        collections.ArrayCopies.copyIntoDefault($this$insertPair, $this$insertPair_u24lambda_u240, 0, 0, index, 6);
        collections.ArrayCopies.copyInto($this$insertPair, $this$insertPair_u24lambda_u240, index + 2, index, $this$insertPair.length);
        $this$insertPair_u24lambda_u240[index] = key;
        $this$insertPair_u24lambda_u240[index + 1] = value;
        return $this$insertPair_u24lambda_u240;
    }

    /**
     * Inverse of insertPair: drops the two slots at index and index + 1 and shifts the tail left
     * by two, so [a, b, k, v, c, d] with index 2 gives [a, b, c, d]. The input must hold at least
     * index + 2 elements.
     */
    public static final Object[] removePair(Object[] $this$removePair, int index) {
        Object[] $this$removePair_u24lambda_u240 = new Object[$this$removePair.length - 2];
        collections.ArrayCopies.copyIntoDefault($this$removePair, $this$removePair_u24lambda_u240, 0, 0, index, 6);
        collections.ArrayCopies.copyInto($this$removePair, $this$removePair_u24lambda_u240, index, index + 2, $this$removePair.length);
        return $this$removePair_u24lambda_u240;
    }

    /**
     * Returns a copy one slot shorter without the element at index; [a, b, c] with index 1 gives
     * [a, c].
     */
    public static final Object[] removeAt(Object[] $this$removeAt, int index) {
        Object[] $this$removeAt_u24lambda_u240 = new Object[$this$removeAt.length - 1];
        collections.ArrayCopies.copyIntoDefault($this$removeAt, $this$removeAt_u24lambda_u240, 0, 0, index, 6);
        collections.ArrayCopies.copyInto($this$removeAt, $this$removeAt_u24lambda_u240, index, index + 1, $this$removeAt.length);
        return $this$removeAt_u24lambda_u240;
    }

    public static AdConfig createAdConfig(Bundle bundle, boolean defaultMuted) {
        AdConfig $this$createAdConfig_u24lambda_u240 = new AdConfig();
        // Muting is set before the bundle check so that a null bundle still yields a config muted
        // per defaultMuted.
        $this$createAdConfig_u24lambda_u240.setMuted(defaultMuted);

        if (bundle != null) {
            // Bundle keys override the defaults; an absent key falls back to defaultMuted, ordinal
            // 0 and orientation 2.
            $this$createAdConfig_u24lambda_u240.setMuted(bundle.getBoolean("startMuted", defaultMuted));
            $this$createAdConfig_u24lambda_u240.setOrdinal(bundle.getInt("ordinalViewCount", 0));
            $this$createAdConfig_u24lambda_u240.setAdOrientation(bundle.getInt("adOrientation", 2));
        }
        return $this$createAdConfig_u24lambda_u240;
    }

    /**
     * The foreground takes the given alpha and is composited over the background, which is itself
     * composited over the parent colour. The ratio compares the luminance of that final blend with
     * that of the background alone.
     */
    public static final float contrastRatio(long foregroundLuminance, float foregroundAlpha, long backgroundLuminance, long parentLuminance) {
        long f = graphics.ColorAlpha.withAlpha(foregroundLuminance, foregroundAlpha);
        long b = graphics.ColorMath.compositeOver(backgroundLuminance, parentLuminance);
        long b2 = graphics.ColorMath.compositeOver(f, b);
        // Adding 0.05 to both luminances keeps the division finite when one of them is zero.
        float lF = graphics.ColorMath.luminance(b2) + 0.05f;
        float lB = graphics.ColorMath.luminance(b) + 0.05f;

        // Dividing the larger by the smaller keeps the result at 1 or above whichever side is
        // lighter; luminances 1.0 and 0.0 give 1.05 / 0.05 = 21.
        return Math.max(lF, lB) / Math.min(lF, lB);
    }

    /**
     * Wraps dumpNode with an empty starting indent. Encodables that are not primitives are
     * converted first.
     */
    public static String dumpObject(Object obj) {
        StringBuffer buf = new StringBuffer();

        if (obj instanceof asn1.Asn1Primitive) {
            AdUtils.dumpNode("", (asn1.Asn1Primitive) obj, buf);
        } else if (obj instanceof asn1.Asn1Encodable) {
            AdUtils.dumpNode("", ((asn1.Asn1Encodable) obj).toPrimitive(), buf);
        } else {
            // Objects that are not ASN.1 get a one-line message instead of a dump; a null argument
            // reaches this branch and its toString() call throws NullPointerException.
            return "unknown object type " + obj.toString();
        }

        return buf.toString();
    }

    /**
     * Shows the interstitial as soon as one finishes loading, so every load that succeeds leads
     * straight to a show request.
     */
    @Override
    public void onInterstitialAdReady() {
        IronSource.showInterstitial();
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
    }

    /**
     * Opening an interstitial resets the shared ViewUtils.adCounter to zero.
     */
    @Override
    public void onInterstitialAdOpened() {
        ViewUtils.adCounter = 0;
    }

    @Override
    public void onInterstitialAdClosed() {
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onInterstitialAdClicked() {
    }

    /**
     * A null activity throws NullPointerException with the message "activity". An Application that
     * does not implement HasAndroidInjector throws a RuntimeException naming both classes.
     */
    public static void injectActivity(Activity activity) {
        Objects.requireNonNull(activity, "activity");
        Application application = activity.getApplication();

        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
        }
        injectObject(activity, (HasAndroidInjector) application);
    }

    /**
     * Follows the same checks as injectActivity, applied to the service's Application.
     */
    public static void injectService(Service service) {
        Objects.requireNonNull(service, "service");
        Application application = service.getApplication();

        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
        }
        injectObject(service, (HasAndroidInjector) application);
    }

    /**
     * Fails through checkNotNull, with the host class in the message, when androidInjector()
     * returns null; otherwise it injects into instance.
     */
    public static void injectObject(Object instance, HasAndroidInjector hasAndroidInjector) {
        AndroidInjector<Object> injector = hasAndroidInjector.androidInjector();
        checks.Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", hasAndroidInjector.getClass());
        injector.inject(instance);
    }

    /**
     * Returns null for an unspecified style. A style with a shader becomes a ShaderBrush, and any
     * other style becomes a SolidColor built from its colour.
     */
    public static final graphics.Brush toPaintShader(style.BrushStyle $this$toPaintShader) {
        return $this$toPaintShader.isSpecified() ? $this$toPaintShader.shader != null ? new graphics.ShaderBrush($this$toPaintShader.shader) : new SolidColor(graphics.ColorMath.colorOf($this$toPaintShader.color)) : null;
    }

    public static String dumpApplicationSpecific(String type, String indentStr, asn1.Asn1Primitive obj, String nl) {
        asn1.ApplicationSpecific app = asn1.ApplicationSpecific.getInstance(obj);

        StringBuffer buf = new StringBuffer();

        // Constructed content is read as a sequence and each element is dumped one level deeper
        // under a header such as "BER ApplicationSpecific[5]".
        if (app.constructed) {
            try {
                asn1.Asn1Sequence s = asn1.Asn1Sequence.getInstance(app.getObject());
                buf.append(indentStr + type + " ApplicationSpecific[" + app.tag + "]" + nl);

                Enumeration e = s.getObjects();
                while (e.hasMoreElements()) {
                    // Every element is cast straight to Asn1Primitive, so an element of another
                    // type throws ClassCastException.
                    asn1.Asn1Primitive o = (asn1.Asn1Primitive) e.nextElement();

                    dumpNode(indentStr + "    ", o, buf);
                }
            } catch (IOException e) {
                // A parse failure is appended as text instead of thrown, so the caller still gets
                // a string.
                buf.append(e);
            }
        } else {
            // Primitive content is copied, run through ByteEncoder.encode and shown in parentheses
            // after the tag.
            buf.append(indentStr + type + " ApplicationSpecific[" + app.tag + "] (" + util.StringUtil.fromBytes(encoders.ByteEncoder.encode(util.ArrayUtil.copy(app.contents))) + ")" + nl);
        }
        return buf.toString();
    }

    /**
     * Returns null both for null input and for any string that UUID.fromString rejects, so callers
     * cannot tell a missing value from a malformed one.
     */
    public static UUID parseUuid(String uuid) {
        if (uuid == null) return null;
        try {
            return UUID.fromString(uuid);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    public static common.ImageRequests getImageLoader(Context context) {
        return (common.ImageRequests) com.bumptech.glide.c_2.f(context);
    }

    // Packs the value into the upper 32 bits, leaving the lower 32 bits zero.
    public static final long intToLong(int v) {
        units.PackedValue.Companion companion = units.PackedValue.COMPANION;
        // For v = 1 the result is 0x0000000100000000.
        long high = (((long) v) << 32);
        long low = (0L & 0xFFFFFFFFL);
        return high | low;
    }

    /**
     * Returns the last areaSize bytes of bs; a 10-byte array with areaSize 4 yields bs[6..9]. An
     * areaSize larger than bs.length makes arraycopy throw.
     */
    public static byte[] copyTail(byte[] bs, int areaSize) {
        byte[] areaBytes = new byte[areaSize];
        System.arraycopy(bs, bs.length - areaBytes.length, areaBytes, 0, areaBytes.length);
        return areaBytes;
    }

    /**
     * XORs exactly the first eight words, so all three arrays need at least eight elements. Each
     * index is read before it is written, so v3 may be the same array as v1 or v2.
     */
    public static void xorWords(long[] v1, long[] v2, long[] v3) {
        v3[0] = v1[0] ^ v2[0];
        v3[1] = v1[1] ^ v2[1];
        v3[2] = v1[2] ^ v2[2];
        v3[3] = v1[3] ^ v2[3];
        v3[4] = v1[4] ^ v2[4];
        v3[5] = v1[5] ^ v2[5];
        v3[6] = v1[6] ^ v2[6];
        v3[7] = v1[7] ^ v2[7];
    }

    /**
     * Rounds up toward positive infinity, so 2.1f gives 3 and -2.9f gives -2.
     */
    public static final int ceilToInt(float $this$ceilToInt) {
        return (int) (float) Math.ceil($this$ceilToInt);
    }

    /**
     * Copies exactly the first eight words; both arrays need at least eight elements.
     */
    public static void copyWords(long[] v1, long[] v3) {
        v3[0] = v1[0];
        v3[1] = v1[1];
        v3[2] = v1[2];
        v3[3] = v1[3];
        v3[4] = v1[4];
        v3[5] = v1[5];
        v3[6] = v1[6];
        v3[7] = v1[7];
    }

    public static String uuidToString(UUID uuid) {
        return uuid == null ? null : uuid.toString();
    }

    /**
     * The casts truncate toward zero, so x = 12.9 becomes 12 and -0.5 becomes 0.
     */
    public static Point eventPoint(MotionEvent e) {
        return new Point((int) e.getX(), (int) e.getY());
    }

    public static final int sizeOf(ArrayList $this$size) {
        return $this$size.size();
    }

    /**
     * True when any bit of flag is set in mask; a flag made of several bits passes if just one of
     * them is present.
     */
    public static boolean hasFlag(int mask, int flag) {
        return (mask & flag) != 0;
    }

    /**
     * getActionMasked strips the pointer-index bits, so this matches ACTION_MOVE for any pointer.
     */
    public static boolean isMove(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    /**
     * maske is widened to long with sign extension, so a negative byte also reports bits 8 to 63
     * as set. For example bit 3 of 0b00001000 is true.
     */
    public static boolean testBit(byte maske, int bit) {
        return ((1L << bit) & maske) != 0L;
    }

    /**
     * Unlike hasFlag, every bit of button must be pressed.
     */
    public static boolean isButtonPressed(MotionEvent event, int button) {
        // A zero mask is rejected explicitly because (state & 0) == 0 would otherwise report it as
        // pressed.
        if (button == 0) {
            return false;
        }
        return (event.getButtonState() & button) == button;
    }

    public static boolean isCtrlPressed(MotionEvent event) {
        return hasFlag(event.getMetaState(), KeyEvent.META_CTRL_ON);
    }

    /**
     * A fraction of 0 gives start and 1 gives stop; 10 to 20 at 0.25 gives 12.5. Fractions outside
     * 0..1 extrapolate.
     */
    public static final float lerp(float start, float stop, float fraction) {
        return (start * (1 - fraction)) + (stop * fraction);
    }
}
