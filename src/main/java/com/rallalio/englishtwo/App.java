package com.rallalio.englishtwo;

import android.app.Application;

import com.rallalio.mylibrary.MyLibraryApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class App extends Application {
    private static App instance ;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before MyLibraryApp.init runs, so getInstance() returns this object
        // from then on.
        instance=this;
        MyLibraryApp.init(this);

        try {
            //拷贝数据库到存储目录
            copyDataBase("data.db");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 获取单例
    public static App getInstance() {
        return instance;
    }

    /**
     * 将assets中的数据库文件拷贝到存储目录，该位置/data/data/包名/databases/中
     * @param dbname    assets中的数据库文件名
     * @throws IOException
     */
    private void copyDataBase(String dbname) throws IOException {
        InputStream inStream = this.getAssets().open(dbname);
        File file = this.getDatabasePath(dbname);
        // The copy runs only when no database file exists yet, so later launches keep the existing
        // file rather than replacing it with the one from assets. It is written to a part file
        // that takes the database's name only once whole, so a copy cut short is made again.
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();  //创建databases目录
                File part = new File(file.getPath() + ".part");
                OutputStream outStream = new FileOutputStream(part);
                try {
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inStream.read(buffer)) > 0) {
                        outStream.write(buffer, 0, length);
                    }
                    outStream.flush();
                } finally {
                    outStream.close();
                }
                part.renameTo(file);
            }
        } finally {
            inStream.close();
        }
    }
}
