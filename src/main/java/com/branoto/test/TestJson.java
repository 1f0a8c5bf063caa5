/*
 * Shows fastjson-backed JSON conversion through JsonHelper on local classes with public fields. It
 * serializes one object, parses JSON back into the same class, and parses JSON whose keys differ
 * in case from the field names. It then parses a nested structure whose value array holds objects
 * of an inner class, and prints each result.
 */
package com.branoto.test;

import com.branoto.tool.JsonHelper;

import java.util.List;

/**
 * 测试Json转换
 */
public class TestJson
{

	
	public static void main(String[] args)
	{
		// Local classes with public fields, so the JSON keys are matched against field names
		// directly.
		class Yonghu {
			public int ID;
			public String Name;
		}

		//测试普通转换的领域模型
		Yonghu yonghu = new Yonghu();
		yonghu.ID=1;
		yonghu.Name="张三";
		
		//序列化
		String yonghu1Json = JsonHelper.toJSONString(yonghu);
		System.out.println(yonghu1Json);

		//反序列化
		String yonghu2Json="{\"ID\":2,\"Name\":\"李四\"}";
		Yonghu yonghu2=JsonHelper.parseObject(yonghu2Json, Yonghu.class);
		// Joins the parsed fields with a full-width comma, so each output line shows how the two
		// JSON fields were mapped.
		System.out.println(new StringBuilder().append(yonghu2.ID).append("，").append(yonghu2.Name).toString());
		
		//测试字段名称大小写不同时的转换
		String yonghu3Json="{\"id\":3,\"name\":\"李四\"}";
		Yonghu yonghu3=JsonHelper.parseObject(yonghu3Json, Yonghu.class);
		System.out.println(new StringBuilder().append(yonghu3.ID).append("，").append(yonghu3.Name).toString());		
		
		class GbookInfo {
			public int key;
			public List<GbookInfoItem> value;

			class GbookInfoItem {
				public int fromid;
				public int toid;
				public String text;
				public String time;
				public boolean readed;
			}
		}
		// The top-level key arrives as a quoted string while the GbookInfo field is an int.
		String gbookJson="{\"key\":\"2899\",\"value\":[{\"fromid\":2899,\"toid\":11800,\"text\":\"、、、、\",\"time\":\"2016-01-30 15:59\",\"readed\":false},{\"fromid\":2899,\"toid\":11800,\"text\":\"水水水水\",\"time\":\"2016-02-01 11:57\",\"readed\":false}]}";

		GbookInfo gbook=JsonHelper.parseObject(gbookJson, GbookInfo.class);
		// GbookInfo does not override toString, so this prints Object's default class-and-hash
		// form rather than the parsed fields.
		System.out.println(gbook.toString());
	}
	

}
