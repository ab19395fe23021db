/*
 * Stores a user's report profile in the "config" shared preferences, and report lists as
 * Java-serialized Map files under dataDir, one file per type. getInstance creates one shared
 * instance, and its constructor creates the directory. getPathByType turns "executive" or "sudoku"
 * into a file path, which loadReportList reads and saveReportList overwrites whole.
 * saveUserProfile and getUserProfile use the same fixed preference keys.
 */
package cn.sylatec.heptodin.storage;

import android.content.Context;
import android.content.SharedPreferences;

import cn.sylatec.heptodin.api.model.UserInfo;
import cn.sylatec.sso.util.AppUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 此类用于存储填报信息
 */
public class ReportStore {
    /**
     * Created by the first getInstance call; later calls reuse it and ignore the Context they
     * pass.
     */
    private static ReportStore instance;
    public final String dataDir = AppUtil.getStoragePath() + "/heptodin/";
    /**
     * dataDir already ends in "/", so the joined path has a doubled separator, which java.io.File
     * normalizes.
     */
    private final String executiveReportFile = dataDir + File.separator + "ExcusiveReportList.ser";
    private final String sudokuReportFile = dataDir + File.separator + "SudokuReportList.ser";
    /**
     * Uses the same file name as SessionManager, so SessionManager.clearSession also erases the
     * profile keys stored here.
     */
    private SharedPreferences prefs;

    private ReportStore(Context ctx) {
        File dir = new File(dataDir);
        // The directory is created only at construction. If it is deleted later, createNewFile
        // throws an IOException, and saveReportList only logs it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        prefs = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static ReportStore getInstance(Context ctx) {
        if (instance == null) {
            instance = new ReportStore(ctx);
        }

        return instance;

    }

    /**
     * 创建文件
     * 
     * @param path 文件路径
     * @throws IOException
     */
    private void createFile(String path) throws IOException {
        File file = new File(path);
        // An existing file is left in place and then truncated when FileOutputStream opens it.
        if (!file.exists()) {
            file.createNewFile();
        }
    }

    /**
     * 根据type确定存储路径
     * 
     * @param type executive-行政级 sudoku-数独级
     * @return 存储路径
     */
    private String getPathByType(String type) {
        // Only the exact, case-sensitive strings "executive" and "sudoku" match. Any other type
        // gives "", and FileInputStream("") then fails, so loadReportList returns an empty map. A
        // null type throws NullPointerException.
        String filePath = "";
        if (type.equals("executive")) {
            filePath = executiveReportFile;
        } else if (type.equals("sudoku")) {
            filePath = sudokuReportFile;
        }
        return filePath;
    }

    /**
     * 获取本地已填报用户信息
     * 
     * @return 用户信息，全部为空时返回null
     */
    public UserInfo getUserProfile() {
        UserInfo ui = new UserInfo();
        if (prefs != null) {
            // Missing keys read as "", so a profile that was never saved fails every check below.
            ui.realName = prefs.getString("realname", "");
            ui.city = prefs.getString("city2", "");
            ui.workUnit = prefs.getString("work_unit", "");
            ui.otherSection = prefs.getString("otherSection", "");
            ui.jobTitle = prefs.getString("job_title", "");
            ui.phone = prefs.getString("phone", "");
            ui.email = prefs.getString("email", "");
        }

        // Returns null only when AppUtil.isEmpty holds for all seven fields. If any one field
        // fails that check, the whole object is returned, with the other fields as read.
        if (AppUtil.isEmpty(ui.realName) && AppUtil.isEmpty(ui.city) && AppUtil.isEmpty(ui.workUnit)
                && AppUtil.isEmpty(ui.otherSection) && AppUtil.isEmpty(ui.jobTitle) && AppUtil.isEmpty(ui.phone)
                && AppUtil.isEmpty(ui.email)) {
            return null;
        }

        return ui;
    }

    /**
     * @param type executive-行政级 sudoku-数独级
     * @return 对应填报信息
     */
    @SuppressWarnings("rawtypes")
    public Map loadReportList(String type) {
        String filePath = getPathByType(type);
        // Starts as an empty map, so a missing file, a read error or an unknown class all return
        // an empty map rather than null. Callers cannot tell "no file" from "empty list".
        Map tempMap = new HashMap();
        // try-with-resources closes both streams even when readObject throws.
        try (FileInputStream fis = new FileInputStream(filePath);
                ObjectInputStream ois = new ObjectInputStream(fis)) {
            // A file that holds some other type throws ClassCastException, which is not caught
            // here. A stored null is returned as null.
            tempMap = (Map) ois.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return tempMap;
    }

    /**
     * 保存填报信息
     * 
     * @param ui 用户信息
     */
    public void saveUserProfile(UserInfo ui) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null ui writes and commits nothing, so the previous profile stays.
        if (ui != null) {
            // Keys must match the ones getUserProfile reads; for example, city goes under "city2".
            editor.putString("realname", ui.realName);
            editor.putString("city2", ui.city);
            editor.putString("work_unit", ui.workUnit);
            editor.putString("otherSection", ui.otherSection);
            editor.putString("job_title", ui.jobTitle);
            editor.putString("phone", ui.phone);
            editor.putString("email", ui.email);
            editor.commit();
        }
    }

    /**
     * 保存用户填报列表到本地
     * 
     * @param report 本次填报列表
     * @param reportType executive-行政级 sudoku-数独级
     */
    public void saveReportList(@SuppressWarnings("rawtypes") Map report, String reportType) {
        String filepath = getPathByType(reportType);
        try {
            // Replaces the stored map instead of merging. The map and its contents must be
            // Serializable, or writeObject throws NotSerializableException, an IOException that is
            // only logged here.
            createFile(filepath);
            try (FileOutputStream fos = new FileOutputStream(filepath);
                    ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(report);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
