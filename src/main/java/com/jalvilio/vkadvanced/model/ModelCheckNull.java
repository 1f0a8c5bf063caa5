/*
 * Collects values paired with error messages, then checks them in the order they were added and
 * shows the message of the first value that is null or empty. Callers add every field first and
 * then call checkNow once.
 */
package com.jalvilio.vkadvanced.model;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

//这是一个用来填写完毕时检查输入是否为空的工具类

public class ModelCheckNull {
    //checkList 检查非空的checkList
    private List<Map<String ,String >> checkList = new ArrayList<>();
    public ModelCheckNull(){}

    //addData 往checkList里增加数据。一个Key对应的是检查非空的EditText，一个Value对应的是检查不通过时的提示(方法重载，EditText做法)
    public void addData(EditText et, String errtitle){
        Map<String ,String > errmap = new HashMap<>();
        // The EditText's text is captured at this point, so checkNow does not see later edits. A
        // missing view or missing text is stored as a null value, which counts as empty.
        if (et != null && et.getText() != null && et.getText().toString() !=null) {
            errmap.put(et.getText().toString(), errtitle);
        } else {
            errmap.put(null, errtitle);
        }
        checkList.add(errmap);
    }
    //addData 往checkList里增加数据。一个Key对应的是检查非空的String，一个Value对应的是检查不通过时的提示(方法重载，是String的做法)
    public void addData(String et, String errtitle){
        Map<String ,String > errmap = new HashMap<>();
        errmap.put(et, errtitle);
        checkList.add(errmap);
    }

    //CheckNow 进行数据检查
    public boolean checkNow(Context baseContext){
        // Stops at the first failing entry, so at most one toast is shown. An empty list passes.
        for (Map<String ,String > errmap : checkList){
            for (Map.Entry<String, String> kv : errmap.entrySet()) {
                // Text made only of spaces has a length above zero and passes.
                if (kv.getKey() == null || kv.getKey().length() == 0) {
                    Toast.makeText(baseContext, kv.getValue(), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    //静态方法，判断String是否为空
    public static boolean qNull(String s) {
        if (s == null || s.length() == 0)
            return true;
        else
            return false;
    }
}
