// Stand-in for the Getui push SDK (com.igexin.sdk.message), written from this app's callers: the
// feedback (command 10006) of a delivered message.
package com.igexin.sdk.message;

public class FeedbackCmdMessage extends GTCmdMessage {

    private static final long serialVersionUID = 1L;

    private String taskId;
    private String actionId;
    private String result;
    private long timeStamp;

    public FeedbackCmdMessage() {
        super(10006);
    }

    public FeedbackCmdMessage(String taskId, String actionId, String result, long timeStamp) {
        super(10006);
        this.taskId = taskId;
        this.actionId = actionId;
        this.result = result;
        this.timeStamp = timeStamp;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getResult() {
        return result;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
