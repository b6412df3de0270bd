package com.xiaomi.push;

/**
 * REPLACEMENT for the push SDK's statistics record: own code written from its caller
 * (StatManager.uploadRecord), which reads its type. The content is what is stored.
 */
public class StatItem {
    private final int type;
    private final String content;

    public StatItem(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
