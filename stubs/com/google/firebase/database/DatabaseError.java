// Stand-in for Firebase Realtime Database (not served here): what a cancelled listener is
// told. The stand-in has no access rules, so it cancels no listener and makes none.
package com.google.firebase.database;

public class DatabaseError {
}
