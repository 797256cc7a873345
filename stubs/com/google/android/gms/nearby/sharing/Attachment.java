// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.Attachment (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Base of the Nearby Share attachments; each subclass writes its own fields.
 */
public abstract class Attachment extends AbstractSafeParcelable {
}
