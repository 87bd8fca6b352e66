/*
 * Client-side Binder proxy for the measurement service. Each method writes its arguments into a
 * request parcel from obtainParcel and sends it with a fixed transaction code. Calls that return
 * data read the reply parcel and then recycle it. Calls with no result use transact and read
 * nothing back. A Parcel is read sequentially, so the service must read each method's arguments in
 * the same order they are written here.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import binder.ProxyBase;

import com.google.android.gms.internal.measurement.E_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends ProxyBase implements MeasurementService {
   @Override
   public final List<UserAttribute> getUserProperties(String str, String str2, boolean z, AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      request.writeString(str);
      request.writeString(str2);

      ClassLoader cl = E_2.a;
      // Booleans are written as an int, 1 or 0, so the receiver must read an int.
      request.writeInt((z) ? 1 : 0);

      E_2.c(request, appMetadata);
      // The code selects the remote call, and each method in this class uses a different one.
      // Changing it sends the same bytes to another handler.
      Parcel parcel = this.transactWithReply(request, 14);

      // createTypedArrayList reads a count and then each element through CREATOR. A count of -1
      // yields null instead of a list.
      List<UserAttribute> arrayList = parcel.createTypedArrayList(UserAttribute.CREATOR);
      // The list is built before recycling, because the reply parcel must not be read after
      // recycle.
      parcel.recycle();
      return arrayList;
   }

   @Override
   public final void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty,
                                                AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      // The property precedes the metadata, and swapping them would misalign what the service
      // reads.
      E_2.c(request, conditionalUserProperty);
      E_2.c(request, appMetadata);
      // transact gives the caller no result or status back.
      this.transact(request, 12);
   }

   @Override
   public final List<EventRecord> queryEvents(Bundle bundle, AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      E_2.c(request, appMetadata);
      // Here the metadata goes before the bundle, the reverse of the order in logEventBundle.
      E_2.c(request, bundle);
      Parcel parcel = this.transactWithReply(request, 24);

      List<EventRecord> arrayList = parcel.createTypedArrayList(EventRecord.CREATOR);
      parcel.recycle();
      return arrayList;
   }

   @Override
   public final List<UserAttribute> getUserPropertiesByOrigin(String str, String str2, String str3, boolean z) {
      Parcel request = this.obtainParcel();
      request.writeString(null);
      request.writeString(str2);
      request.writeString(str3);

      ClassLoader cl = E_2.a;
      request.writeInt((z) ? 1 : 0);

      // Unlike getUserProperties, no metadata is written and code 15 is used.
      Parcel parcel = this.transactWithReply(request, 15);

      List<UserAttribute> arrayList = parcel.createTypedArrayList(UserAttribute.CREATOR);
      parcel.recycle();
      return arrayList;
   }

   @Override
   public final void logEventBundle(Bundle bundle, AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      // Bundle first, then metadata.
      E_2.c(request, bundle);
      E_2.c(request, appMetadata);
      this.transact(request, 19);
   }

   @Override
   public final void clearConditionalUserProperty(String str, String str2, String str3,
                                                  long l) {
      Parcel request = this.obtainParcel();
      // The long is written before the three strings, so the service reads it first.
      request.writeLong(l);
      request.writeString(str);
      request.writeString(str2);
      request.writeString(str3);
      this.transact(request, 10);
   }

   @Override
   public final void clearData(AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      // Several calls here send only the metadata and differ only in their code, so the code alone
      // tells the service which action to take.
      E_2.c(request, appMetadata);
      this.transact(request, 6);
   }

   @Override
   public final String getCachedAppInstanceId(AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      E_2.c(request, appMetadata);
      Parcel parcel = this.transactWithReply(request, 11);

      // readString may return null, and that null is passed straight to the caller.
      String string = parcel.readString();
      parcel.recycle();
      return string;
   }

   @Override
   public final void logEvent(EventParcel eventParcel, AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      E_2.c(request, eventParcel);
      E_2.c(request, appMetadata);
      this.transact(request, 1);
   }

   @Override
   public final void setMeasurementEnabled(AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      E_2.c(request, appMetadata);
      this.transact(request, 20);
   }

   @Override
   public final List<ConditionalUserProperty> getConditionalUserPropertiesForApp(String str, String str2, AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      request.writeString(str);
      request.writeString(str2);

      E_2.c(request, appMetadata);
      // The two strings and the metadata go out under code 16; the related call below sends three
      // strings and no metadata under code 17.
      Parcel parcel = this.transactWithReply(request, 16);

      List<ConditionalUserProperty> arrayList = parcel.createTypedArrayList(ConditionalUserProperty.CREATOR);
      parcel.recycle();
      return arrayList;
   }

   @Override
   public final List<ConditionalUserProperty> getConditionalUserProperties(String str, String str2, String str3) {
      Parcel request = this.obtainParcel();
      request.writeString(null);
      request.writeString(str2);
      request.writeString(str3);
      // No metadata is written, so this query rests only on the strings.
      Parcel parcel = this.transactWithReply(request, 17);

      List<ConditionalUserProperty> arrayList = parcel.createTypedArrayList(ConditionalUserProperty.CREATOR);
      parcel.recycle();
      return arrayList;
   }

   @Override
   public final void resetUserProperties(AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      E_2.c(request, appMetadata);
      this.transact(request, 26);
   }

   @Override
   public final void setUserProperty(UserAttribute userAttribute, AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      E_2.c(request, userAttribute);
      E_2.c(request, appMetadata);
      this.transact(request, 2);
   }

   @Override
   public final void initializeApp(AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      E_2.c(request, appMetadata);
      this.transact(request, 18);
   }

   @Override
   public final void endSession(AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      E_2.c(request, appMetadata);
      this.transact(request, 4);
   }

   @Override
   public final AppInstanceId getAppInstanceId(AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      E_2.c(request, appMetadata);
      Parcel parcel = this.transactWithReply(request, 21);

      // Unlike the list calls, the result is a single AppInstanceId, obtained from E_2.a with its
      // CREATOR before the reply is recycled.
      AppInstanceId adsInstanceId = (AppInstanceId) E_2.a(parcel, AppInstanceId.CREATOR);
      parcel.recycle();
      return adsInstanceId;
   }

   @Override
   public final byte[] getEventBytes(EventParcel eventParcel, String str) {
      Parcel request = this.obtainParcel();
      E_2.c(request, eventParcel);
      // The event is written before the string.
      request.writeString(str);
      Parcel parcel = this.transactWithReply(request, 9);

      // createByteArray returns null when the written length is -1.
      byte[] data = parcel.createByteArray();
      parcel.recycle();
      return data;
   }

   @Override
   public final void setConsent(AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      E_2.c(request, appMetadata);
      this.transact(request, 25);
   }

   @Override
   public final void resetData(AppMetadata appMetadata) {
      Parcel request = this.obtainParcel();
      E_2.c(request, appMetadata);
      this.transact(request, 27);
   }

   public MeasurementServiceProxy(IBinder iBinder) {
      // The binder, the descriptor string and 3 are handed to ProxyBase, through which every call
      // above is sent.
      super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
   }
}
