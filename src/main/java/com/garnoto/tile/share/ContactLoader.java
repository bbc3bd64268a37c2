/*
 * Loads one contact's email off the main thread. ContactLoaderAsyncTask queries the URI passed to
 * execute, builds a Contact from the first row's email data column, then hands it to a listener on
 * the main thread. The listener is held weakly, so one that has been collected gets nothing.
 */
package com.garnoto.tile.share;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import share.ui.ContactEmailLoadedListener;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class ContactLoader {

    public static class ContactLoaderAsyncTask extends AsyncTask<Uri, Void, Contact> {

        public final Context appContext;
        public final WeakReference<ContactLoadedListener> listenerRef;

        public ContactLoaderAsyncTask(Context context, ContactEmailLoadedListener listener) {
            // Keeps the application context rather than the caller's, so the running task holds no
            // short-lived context.
            appContext = context.getApplicationContext();
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public final Contact doInBackground(Uri... uri) {
            Cursor cursor = null;
            try {
                // Only the first URI is used; calling with none throws inside the try, is logged
                // and yields null.
                cursor = appContext.getContentResolver().query(uri[0], null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    // A missing email column makes getColumnIndexOrThrow throw; that and any other
                    // exception is logged and null is returned.
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA));
                    return new Contact(data);
                }
            } catch (Exception e) {
                Timber.e(e, "error while loading contact");
            } finally {
                // Runs on every path, so the cursor is closed after the return and after
                // exceptions too.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Contact contact) {
            // A null contact, from no cursor or a failed query, is dropped without notifying the
            // listener.
            if (contact != null) {
                ContactLoadedListener contactLoadedListener = listenerRef.get();
                if (contactLoadedListener != null) {
                    contactLoadedListener.onContactLoaded(contact);
                }
            }
        }
    }

    public interface ContactLoadedListener {

        void onContactLoaded(Contact contact);
    }
}
