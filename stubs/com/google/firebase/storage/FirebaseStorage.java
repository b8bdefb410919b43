// Stand-in for Firebase Storage (not served here): uploaded bytes are kept as files on this
// machine, in the folder that the system property firebase.storage.dir names
// (by default firebase-storage in the temporary folder).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        File folder = new File(System.getProperty("java.io.tmpdir"), "firebase-storage");
        return new StorageReference(new File(System.getProperty("firebase.storage.dir", folder.getPath())));
    }
}
