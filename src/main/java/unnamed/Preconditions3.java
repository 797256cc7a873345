/*
 * Provides static argument checks that throw IllegalArgumentException or NullPointerException,
 * thin pass-throughs to View methods, a FlagSetter and a file channel, and a converter from an
 * authentication result to a Bundle. The methods keep no state, so they can be called in any
 * order.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;



import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.Collection;

final public class Preconditions3 {

    static android.view.View.AccessibilityDelegate getAccessibilityDelegateOf(View v) {
        return v.getAccessibilityDelegate();
    }

    static void saveStyleableData(View v, Context context, int[] styleable,
            AttributeSet attrs, TypedArray tintAttrs, int defStyleAttr,
            int defStyleRes) {
        v.saveAttributeDataForStyleable(context, styleable, attrs, tintAttrs, defStyleAttr,
                defStyleRes);
    }

    public static final void setEnabledFirst(boolean z, FlagSetter flagSetter) {
        flagSetter.setFirst(z);
    }

    public static final void setEnabledSecond(boolean z, FlagSetter flagSetter) {
        flagSetter.setSecond(z);
    }

    /**
     * Stores the owner under a fixed view tag, replacing any owner stored there before.
     */
    public static final void setBindingTag(View view, ViewTreeOwner owner) {
        view.setTag(R.id.repeatOnLifecycleTag, owner);
    }

    /**
     * A null result gives a null Bundle. Success writes only the type key; failure writes the
     * error code and adds the message when it is not null, so readers tell the two apart by which
     * key is present.
     */
    public static Bundle authenticationResultToBundle(ResultHolder resultHolder) {
        ExtensionData result = (ExtensionData) resultHolder.getResult();
        if (result == null) return null;

        Bundle bundle = new Bundle();
        if (result.successful) {
            bundle.putInt("authentication_result_type", result.authenticationResult.authenticationType);
            return bundle;
        }

        ExtensionData.AuthenticationError error = result.authenticationError;
        bundle.putInt("authentication_error_code", error.errorCode);
        CharSequence errorMessage = error.errorMessage;

        if (errorMessage == null) return bundle;

        bundle.putString("authentication_error_message", errorMessage.toString());
        return bundle;
    }

    public static void checkArgument(boolean expression) {
        checkArgument(expression, "");
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both throw.
     */
    public static void checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
    }

    /**
     * A null collection throws NullPointerException from isEmpty, not IllegalArgumentException.
     */
    public static void checkNotEmptyCollection(Collection<?> collection) {
        if (collection.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
    }

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    public static void checkNotNull(Object paramObject) {
        checkNotNull(paramObject, "Argument must not be null");
    }

    public static FileChannel getFileChannel(RandomAccessFile stream) {
        return stream.getChannel();
    }

}
