/*
 * Holds a set of strings in the field `chatFilers`, read and written through a plain getter and
 * setter.
 */
package com.net.yuesejiaoyou.mvvm.bean;

import java.util.Set;

public class ChatFilersResult {
    public Set<String> chatFilers;

    public Set<String> getChatFilers() {
        return chatFilers;
    }

    public void setChatFilers(Set<String> chatFilers) {
        this.chatFilers = chatFilers;
    }
}
