package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

/**
 * One message of a forum or a discussion.
 */
public class Obj_Message {
    private String uuid;
    private String title;
    private String description;
    private String created_at;
    /** Set while the app waits for the server to delete it. */
    private transient boolean deleteing;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isDeleteing() {
        return deleteing;
    }

    public void setDeleteing(boolean deleteing) {
        this.deleteing = deleteing;
    }

    /**
     * 0 unread, 1 read, 2 accepted, 3 awaiting, 4 rejected, 5 unconnected.
     */
    private int status;
    /**
     * The signed-in user's vote: 1 a like, -1 a dislike, 0 none.
     */
    private int vote_status;
    private int likes_count;
    private int disLikes_count;
    private User user;
    private File file;
    /**
     * Kept on the phone only: the row's stripe colour (0, 1 or 2).
     */
    private int color;

    public int getStatus() {
        return status;
    }

    public int getVote_status() {
        return vote_status;
    }

    public void setVote_status(int vote_status) {
        this.vote_status = vote_status;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public int getDisLikes_count() {
        return disLikes_count;
    }

    public void setDisLikes_count(int disLikes_count) {
        this.disLikes_count = disLikes_count;
    }

    public User getUser() {
        return user;
    }

    public File getFile() {
        return file;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Who wrote the message; the avatar is a path under the file url.
     */
    public static class User {
        private String uuid;
        private String name;
        private String family;
        private String avatar;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public String getFamily() {
            return family;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * The message's file: type 0 an image, 1 a video, 2 a voice; its path under the file url (none when
     * the message has no file) and its length.
     */
    public static class File {
        private int type;
        private String path;
        private String time;

        public int getType() {
            return type;
        }

        public String getPath() {
            return path;
        }

        public String getTime() {
            return time;
        }

        /** The length in bytes, as decimal text. */
        private String size;
        /** Kept on the phone only: how the voice player stands with it. */
        private transient int current_time;
        private transient boolean show_icon_pause;
        private transient boolean loading_player;

        public String getSize() {
            return size;
        }

        /** "hh:mm:ss". */
        public void setTime(String time) {
            this.time = time;
        }

        public int getCurrentTime() {
            return current_time;
        }

        public void setCurrentTime(int current_time) {
            this.current_time = current_time;
        }

        public boolean isShowIconPause() {
            return show_icon_pause;
        }

        public void setShowIconPause(boolean show_icon_pause) {
            this.show_icon_pause = show_icon_pause;
        }

        public boolean isLoadingPlayer() {
            return loading_player;
        }

        public void setLoadingPlayer(boolean loading_player) {
            this.loading_player = loading_player;
        }
    }
}
