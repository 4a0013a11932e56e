package garvidor.companyapp.training.Base_Partion.Channel.Model;

/**
 * What the voice player tells the screens on the EventBus: player_prepare (loading or ready),
 * player_status_icon (icon_play while paused, icon_pause while playing), player_info (where it is) or
 * player_stoped; times in milliseconds.
 */
public class PlayerEvent {
    private final String type;
    private final boolean prepareLoading;
    private final long currentTime;
    private final long totalTime;
    private final String icon;

    public PlayerEvent(String type, boolean prepareLoading, long currentTime, long totalTime, String icon) {
        this.type = type;
        this.prepareLoading = prepareLoading;
        this.currentTime = currentTime;
        this.totalTime = totalTime;
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public boolean isPrepareLoading() {
        return prepareLoading;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public String getIcon() {
        return icon;
    }
}
