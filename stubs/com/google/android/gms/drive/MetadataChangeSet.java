// Stand-in for Google Drive's metadata change set and its builder.
package com.google.android.gms.drive;

public final class MetadataChangeSet {

    private final String title;

    MetadataChangeSet(String title) {
        this.title = title;
    }

    /** The title set, or null. */
    public String getTitle() {
        return this.title;
    }

    /** Builder; only the title is kept, as the drive folder stores files by their names. */
    public static final class Builder {

        private String title;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            return this;
        }

        public Builder setStarred(boolean starred) {
            return this;
        }

        public MetadataChangeSet build() {
            return new MetadataChangeSet(this.title);
        }
    }
}
