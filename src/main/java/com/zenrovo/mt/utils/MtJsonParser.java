/*
 * Loads and rewrites six JSON catalogues of effect materials (stickers, expressions, masks,
 * atmospheres, green screens and portraits), each kept as a file in a folder that MtSDK reports.
 * One shared instance parses a catalogue with Gson on a cached thread pool and stores the
 * resulting manager object in a field. It then posts the manager's list through a Handler to the
 * thread that created the instance. The synchronous getters only return what such a load has
 * already stored. The download methods overwrite one catalogue file with new text, and resetFile
 * overwrites all six files with copies bundled in the app's assets.
 */
package com.zenrovo.mt.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrovo.mt.model.MtAtmosphere;
import com.zenrovo.mt.model.MtAtmosphereManager;
import com.zenrovo.mt.model.MtDynamicSticker;
import com.zenrovo.mt.model.MtDynamicStickerManager;
import com.zenrovo.mt.model.MtExpression;
import com.zenrovo.mt.model.MtExpressionManager;
import com.zenrovo.mt.model.MtGreenScreen;
import com.zenrovo.mt.model.MtGreenScreenManager;
import com.zenrovo.mt.model.MtMask;
import com.zenrovo.mt.model.MtMaskManager;
import com.zenrovo.mt.model.MtPortrait;
import com.zenrovo.mt.model.MtPortraitManager;
import com.zenrovo.sdk.MtSDK;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MtJsonParser {

    /**
     * Created lazily by getInstance and shared by every caller, so the parsed managers and the
     * file paths are the same for all of them.
     */
    private static MtJsonParser instance;

    /**
     * These paths are built when the single instance is constructed, so MtSDK.get() must already
     * return a configured SDK before the first getInstance call, and later changes to the SDK's
     * folders are not picked up. Each path joins a folder with a fixed name: for example, a
     * sticker folder "stk" gives "stk/stickers.json" on Android, where File.separator is "/".
     */
    private final String PATH_STICKER = MtSDK.get().getStickerPath() + File.separator + "stickers.json";
    private final String PATH_EXPRESSION = MtSDK.get().getExpressionPath() + File.separator + "expressions.json";
    private final String PATH_MASK = MtSDK.get().getMaskPath() + File.separator + "masks.json";
    private final String PATH_ATMOSPHERE = MtSDK.get().getAtmospherePath() + File.separator + "atmospheres.json";
    private final String PATH_GREEN_SCREEN = MtSDK.get().getGreenScreenPath() + File.separator + "greenscreens.json";
    private final String PATH_PORTRAITS = MtSDK.get().getPortraitPath() + File.separator + "portraits.json";

    /**
     * Every load, download and reset runs on a pooled worker thread. A cached pool reuses idle
     * threads and creates new ones on demand, so tasks submitted one after another can run at the
     * same time and finish in any order. For example, a write from stickerDownload and a following
     * getDynamicStickers read are not ordered.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this instance,
     * which is the first caller of getInstance. That thread must have a Looper, and every load
     * callback is delivered on it.
     */
    private final Handler mHandler = new Handler();

    /**
     * Each manager field stays null until the matching get method has parsed a non-empty file. It
     * is replaced on every later successful load.
     */
    private MtDynamicStickerManager dynamicStickerManager;
    private MtExpressionManager expressionManager;
    private MtMaskManager maskManager;
    private MtAtmosphereManager atmosphereManager;
    private MtGreenScreenManager greenScreenManager;
    private MtPortraitManager portraitManager;

    private MtJsonParser() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from building two instances.
     */
    public static MtJsonParser getInstance() {
        if (instance == null) {
            synchronized (MtJsonParser.class) {
                if (instance == null) {
                    instance = new MtJsonParser();
                }
            }
        }
        return instance;
    }


    /**
     * Returns the list held by the last parsed sticker manager, or null if getDynamicStickers has
     * not yet finished a load; the other getAll methods follow the same rule for their own field.
     */
    public List<MtDynamicSticker> getAllDynamicStickers() {
        if (dynamicStickerManager != null) {
            return dynamicStickerManager.getStickers();
        }
        return null;
    }

    public List<MtExpression> getAllExpressions() {
        if (expressionManager != null) {
            return expressionManager.getExpressions();
        }
        return null;
    }

    public List<MtPortrait> getAllPortrait() {
        if (portraitManager != null) {
            return portraitManager.getPortraits();
        }
        return null;
    }

    public List<MtGreenScreen> getAllGreenScreen() {
        if (greenScreenManager != null) {
            return greenScreenManager.getGreenscreens();
        }
        return null;
    }

    public List<MtMask> getAllMasks() {
        if (maskManager != null) {
            return maskManager.getMasks();
        }
        return null;
    }

    public List<MtAtmosphere> getAllAtmospheres() {
        if (atmosphereManager != null) {
            return atmosphereManager.getAtmospheres();
        }
        return null;
    }

    /**
     * Gives the same result as reading the field: null before the first successful
     * getDynamicStickers load, which also holds for the other manager getters.
     */
    public MtDynamicStickerManager getDynamicStickerManager() {
        if (dynamicStickerManager != null) {
            return dynamicStickerManager;
        }
        return null;
    }

    public MtPortraitManager getPortraitManager() {
        if (portraitManager != null) {
            return portraitManager;
        }
        return null;
    }

    public MtGreenScreenManager getGreenScreenManager() {
        if (greenScreenManager != null) {
            return greenScreenManager;
        }
        return null;
    }

    public MtExpressionManager getExpressionManager() {
        if (expressionManager != null) {
            return expressionManager;
        }
        return null;
    }

    public MtMaskManager getMaskManager() {
        if (maskManager != null) {
            return maskManager;
        }
        return null;
    }

    public MtAtmosphereManager getAtmosphereManager() {
        if (atmosphereManager != null) {
            return atmosphereManager;
        }
        return null;
    }

    public void getDynamicStickers(MtCallback<List<MtDynamicSticker>> callback) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread. A missing or unreadable file yields an empty string, and
                // then nothing is parsed, the field keeps its previous value and the callback is
                // never invoked.
                String fileString = getFileString(PATH_STICKER);
                if (!TextUtils.isEmpty(fileString)) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass tells Gson the target type. The whole file
                    // must be one JSON object that maps onto the manager class, whose list is then
                    // exposed through getStickers.
                    dynamicStickerManager = gson.fromJson(fileString, new TypeToken<MtDynamicStickerManager>() {
                    }.getType());
                    // Posting moves delivery to the Handler's thread. The runnable reads the field
                    // when it runs, not when it is posted, so it delivers the list of whichever
                    // manager the field holds at that moment.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null callback is accepted: the file is still parsed and the field
                            // still updated, and only the notification is skipped.
                            if (callback != null) {
                                callback.callback(dynamicStickerManager.getStickers());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same flow as getDynamicStickers, but reads the expression catalogue into expressionManager.
     */
    public void getExpressions(MtCallback<List<MtExpression>> callback) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String fileString = getFileString(PATH_EXPRESSION);
                if (!TextUtils.isEmpty(fileString)) {
                    Gson gson = new Gson();
                    expressionManager = gson.fromJson(fileString, new TypeToken<MtExpressionManager>() {
                    }.getType());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(expressionManager.getExpressions());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same flow as getDynamicStickers, but reads the portrait catalogue into portraitManager.
     */
    public void getPortraits(MtCallback<List<MtPortrait>> callback) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String fileString = getFileString(PATH_PORTRAITS);
                if (!TextUtils.isEmpty(fileString)) {
                    Gson gson = new Gson();
                    portraitManager = gson.fromJson(fileString, new TypeToken<MtPortraitManager>() {
                    }.getType());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(portraitManager.getPortraits());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same flow as getDynamicStickers, but reads the green screen catalogue into
     * greenScreenManager.
     */
    public void getGreenScreens(MtCallback<List<MtGreenScreen>> callback) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String fileString = getFileString(PATH_GREEN_SCREEN);
                if (!TextUtils.isEmpty(fileString)) {
                    Gson gson = new Gson();
                    greenScreenManager = gson.fromJson(fileString, new TypeToken<MtGreenScreenManager>() {
                    }.getType());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(greenScreenManager.getGreenscreens());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same flow as getDynamicStickers, but reads the mask catalogue into maskManager.
     */
    public void getMasks(MtCallback<List<MtMask>> callback) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String fileString = getFileString(PATH_MASK);
                if (!TextUtils.isEmpty(fileString)) {
                    Gson gson = new Gson();
                    maskManager = gson.fromJson(fileString, new TypeToken<MtMaskManager>() {
                    }.getType());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(maskManager.getMasks());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same flow as getDynamicStickers, but reads the atmosphere catalogue into atmosphereManager.
     */
    public void getAtmospheres(MtCallback<List<MtAtmosphere>> callback) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String fileString = getFileString(PATH_ATMOSPHERE);
                if (!TextUtils.isEmpty(fileString)) {
                    Gson gson = new Gson();
                    atmosphereManager = gson.fromJson(fileString, new TypeToken<MtAtmosphereManager>() {
                    }.getType());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(atmosphereManager.getAtmospheres());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Replaces the whole sticker catalogue file with content on a pool thread. The stored manager
     * is not re-parsed, so getAllDynamicStickers keeps returning the old list until
     * getDynamicStickers runs again.
     */
    public void stickerDownload(String content) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                modifyFile(content, PATH_STICKER);
            }
        });
    }

    /**
     * Works like stickerDownload for the expression file, with the same stale-manager behaviour
     * until getExpressions runs.
     */
    public void expressionDownload(String content) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                modifyFile(content, PATH_EXPRESSION);
            }
        });
    }

    /**
     * Works like stickerDownload for the mask file.
     */
    public void maskDownload(String content) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                modifyFile(content, PATH_MASK);
            }
        });
    }

    /**
     * Works like stickerDownload for the portrait file.
     */
    public void portraitsDownload(String content) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                modifyFile(content, PATH_PORTRAITS);
            }
        });
    }

    /**
     * Works like stickerDownload for the green screen file.
     */
    public void greenScreenDownload(String content) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                modifyFile(content, PATH_GREEN_SCREEN);
            }
        });
    }

    /**
     * Works like stickerDownload for the atmosphere file.
     */
    public void atmosphereDownload(String content) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                modifyFile(content, PATH_ATMOSPHERE);
            }
        });
    }

    /**
     * Reads the file line by line and joins the lines with their line breaks removed. For example,
     * a file holding {"a": and 1} on two lines returns {"a":1}, which still parses because
     * whitespace between JSON tokens is optional. A missing file or read error is only logged, and
     * the text read so far is returned, possibly an empty string.
     */
    private String getFileString(String path) {
        StringBuilder result = new StringBuilder();
        BufferedReader br = null;
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            // InputStreamReader without a charset uses the platform default, which is UTF-8 on
            // Android.
            br = new BufferedReader(new InputStreamReader(fis));
            String str;
            while ((str = br.readLine()) != null) {
                result.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the BufferedReader also closes the wrapped stream. br stays null when
            // opening the file threw, hence the null check.
            try {
                if (br != null)
                    br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }

    private void modifyFile(String msg, String filePath) {
        try {
            // append=false truncates the file first, so msg replaces all previous content. Per
            // Writer.append, a null msg writes the four characters null.
            FileWriter fileWriter = new FileWriter(filePath, false);
            BufferedWriter writer = new BufferedWriter(fileWriter);
            writer.append(msg);
            // flush and close push the buffered text to the file. If any step throws, the error is
            // only logged, and the file may be left truncated or partly written.
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*用assets内置的json文件重写各素材目录下的json文件*/
    public void resetFile(Context context) {
        // The six assets are copied one after another on a single pool thread, in the order
        // sticker, expression, mask, atmosphere, portrait, green screen. If an asset cannot be
        // read, getJsonString returns an empty string and the matching file is overwritten with
        // it, after which the corresponding get method skips its callback.
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Asset names are relative to the assets root, with one subfolder per material
                // type.
                final String STICKER_JSON = "sticker/stickers.json";
                final String EXPRESSION_JSON = "expression/expressions.json";
                final String MASK_JSON = "mask/masks.json";
                final String ATMOSPHERE_JSON = "atmosphere/atmospheres.json";
                final String PORTRAITS_JSON = "portrait/portraits.json";
                final String GREENSCREEN_JSON = "greenscreen/greenscreens.json";

                String sticker_json = getJsonString(context, STICKER_JSON);
                modifyFile(sticker_json, PATH_STICKER);

                String expression_json = getJsonString(context, EXPRESSION_JSON);
                modifyFile(expression_json, PATH_EXPRESSION);

                String mask_json = getJsonString(context, MASK_JSON);
                modifyFile(mask_json, PATH_MASK);

                String atmosphere_json = getJsonString(context, ATMOSPHERE_JSON);
                modifyFile(atmosphere_json, PATH_ATMOSPHERE);

                String portraits_json = getJsonString(context, PORTRAITS_JSON);
                modifyFile(portraits_json, PATH_PORTRAITS);

                String greenscreen_json = getJsonString(context, GREENSCREEN_JSON);
                modifyFile(greenscreen_json, PATH_GREEN_SCREEN);
            }
        });
    }

    /**
     * Uses the same line-joining read as getFileString, but reads from the app's bundled assets
     * through the AssetManager of the given Context. Errors are logged, and the text read up to
     * that point is returned.
     */
    private String getJsonString(Context context, String fileName) {
        StringBuilder result = new StringBuilder();
        BufferedReader br = null;
        try {
            AssetManager am = context.getAssets();
            br = new BufferedReader(new InputStreamReader(am.open(fileName)));
            String str;
            while ((str = br.readLine()) != null) {
                result.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null)
                    br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }

}
