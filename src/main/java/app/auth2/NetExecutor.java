/*
 * Holds one shared pool of five fixed threads for network tasks, plus an empty callback marker
 * interface.
 */
package app.auth2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求
 */
public class NetExecutor {
    public static NetExecutor instance = new NetExecutor();
    public ExecutorService executor = Executors.newFixedThreadPool(5);

    public interface Callback2 {
       
    }

 
}
