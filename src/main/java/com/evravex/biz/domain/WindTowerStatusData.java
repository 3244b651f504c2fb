/*
 * Holds one row of wind-tower readings for one equipment id at one time. MyBatis-Plus maps the row
 * to the table wind_tower_status_data, and the project's Excel annotation gives each field a
 * label. Besides id, equipment, status and time, it keeps five statistics (instantaneous, maximum,
 * minimum, average, standard deviation) for a backup wind speed, temperature, humidity and
 * pressure, and the same five for wind speed and wind direction at twelve heights from 10 to 150
 * metres. It also keeps air density and two anomaly strings. Getters hand back the stored
 * references, and each setter stores its argument and returns this, so a row can be filled in one
 * chained expression. equals, hashCode and toString all read the same fields through the getters,
 * in declaration order, and nothing here checks ranges, units or nulls.
 */
package com.evravex.biz.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.evravex.common.annotation.Excel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 风塔运行数据表
 * </p>
 */
@TableName("wind_tower_status_data")
public class WindTowerStatusData implements Serializable {

	/**
	 * Fixed serialization version: Java serialization checks this value when it reads a stream, so
	 * changing it makes instances serialized earlier fail to load with InvalidClassException.
	 * Being static, it is left out of equals, hashCode and toString.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Marks id as the primary key of the mapped table. ASSIGN_UUID has MyBatis-Plus generate a
	 * UUID-based string for it on insert when the field is still null or empty. No Excel label is
	 * attached, so the key carries no column name for the Excel annotation.
	 */
	@TableId(type = IdType.ASSIGN_UUID)
	private String id;
	/**
	 * String identifier of the equipment the row belongs to. Nothing here checks that it refers to
	 * an existing record. Two rows with identical readings but different equipment ids are unequal
	 * under equals and normally hash differently.
	 */
	@Excel(name = "设备主键ID")
	private String equipmentId;
	/**
	 * The label text lists codes 1 to 4, but the field is a boxed Long that is never checked.
	 * Null, 0 or 7 are all stored as given, and equals compares them with Long.equals, so a status
	 * of 1L never matches a null status.
	 */
	@Excel(name = "状态值为1代表运行，2代表待机，3代表停用，4代表故障")
	private Long status;
	/**
	 * Moment of the reading as java.util.Date. Date.equals compares millisecond instants, so two
	 * rows stamped 12:00:00.000 and 12:00:00.001 are unequal even when every other value matches.
	 */
	@Excel(name = "时间")
	private Date time;
	/**
	 * The backup wind speed group is the first instance of the five-statistic pattern used for
	 * every measured quantity: Inst, Max, Min, Ave and Sta. Each field carries a readConverterExp
	 * string next to its label. What is done with that string is decided by whatever reads the
	 * Excel annotation, not by this class.
	 */
	@Excel(name = "备用风速瞬时值" ,readConverterExp = "m=/s")
	private BigDecimal backupInst;
	/**
	 * The maximum is stored independently of the minimum and the average. No code here keeps Max
	 * at or above Min, so backupMax 3 with backupMin 5 is accepted and compared as given.
	 */
	@Excel(name = "备用风速最大值",readConverterExp = "m=/s" )
	private BigDecimal backupMax;
	@Excel(name = "备用风速最小值",readConverterExp = "m=/s")
	private BigDecimal backupMin;
	@Excel(name = "备用风速平均值",readConverterExp = "m=/s")
	private BigDecimal backupAve;
	/**
	 * The standard deviation is stored, not computed. Nothing relates it to the other four backup
	 * statistics, and a negative value passes through the setter unchanged.
	 */
	@Excel(name = "备用风速标准偏差",readConverterExp = "m=/s")
	private BigDecimal backupSta;
	/**
	 * The instantaneous temperature annotation sets only a name and no readConverterExp. The other
	 * four temperature fields each carry the same degree-Celsius string.
	 */
	@Excel(name = "温度瞬时值")
	private BigDecimal tInst;
	/**
	 * Temperatures may be negative, and BigDecimal keeps the sign and scale exactly as supplied.
	 * For example, -5.0 and -5 are stored as different representations.
	 */
	@Excel(name = "温度最大值",readConverterExp = "℃=" )
	private BigDecimal tMax;
	@Excel(name = "温度最小值",readConverterExp = "℃=")
	private BigDecimal tMin;
	@Excel(name = "温度平均值",readConverterExp = "℃=")
	private BigDecimal tAve;
	@Excel(name = "温度标准偏差",readConverterExp = "℃=")
	private BigDecimal tSta;
	/**
	 * Humidity group with the same five statistics, each with a readConverterExp that begins with
	 * a percent sign. Values are not limited to 0 to 100 anywhere in this class.
	 */
	@Excel(name = "湿度瞬时值",readConverterExp = "%=" )
	private BigDecimal rhInst;
	@Excel(name = "湿度最大值",readConverterExp = "%=" )
	private BigDecimal rhMax;
	@Excel(name = "湿度最小值",readConverterExp = "%=" )
	private BigDecimal rhMin;
	@Excel(name = "湿度平均值",readConverterExp = "%=" )
	private BigDecimal rhAve;
	@Excel(name = "湿度标准偏差",readConverterExp = "%=" )
	private BigDecimal rhSta;
	/**
	 * Air pressure group with the same five statistics, each carrying the same readConverterExp
	 * string. No rounding or unit change happens here, so the scale of the incoming number is
	 * kept.
	 */
	@Excel(name = "气压瞬时值",readConverterExp = "h=Pa")
	private BigDecimal paInst;
	@Excel(name = "气压最大值",readConverterExp = "h=Pa")
	private BigDecimal paMax;
	@Excel(name = "气压最小值",readConverterExp = "h=Pa")
	private BigDecimal paMin;
	@Excel(name = "气压平均值",readConverterExp = "h=Pa")
	private BigDecimal paAve;
	@Excel(name = "气压标准偏差",readConverterExp = "h=Pa")
	private BigDecimal paSta;
	/**
	 * Per-height blocks start here. For each height, five speed fields (prefix ws) and five
	 * direction fields (prefix wd) hold Inst, Max, Min, Ave and Sta, and the field-name suffix is
	 * the height in metres. The heights present are 10, 30, 50, 60, 70, 80, 90, 100, 110, 120, 140
	 * and 150.
	 */
	@Excel(name = "10米风速瞬时值",readConverterExp = "m=/s" )
	private BigDecimal wsInst10;
	@Excel(name = "10米风速最大值",readConverterExp = "m=/s" )
	private BigDecimal wsMax10;
	@Excel(name = "10米风速最小值",readConverterExp = "m=/s" )
	private BigDecimal wsMin10;
	@Excel(name = "10米风速平均值",readConverterExp = "m=/s" )
	private BigDecimal wsAve10;
	/**
	 * The speed standard deviation at 10 metres sits between the averages and the direction
	 * fields. Every accessor, equals clause and hashCode step below uses this same order.
	 */
	@Excel(name = "10米风速标准偏差",readConverterExp = "m=/s")
	private BigDecimal wsSta10;
	/**
	 * Direction values are plain BigDecimal with no wrap-around handling. 360 is not normalised to
	 * 0 and no range is kept, so a row with 360 and one with 0 are unequal.
	 */
	@Excel(name = "10米风向瞬时值",readConverterExp = "°=")
	private BigDecimal wdInst10;
	@Excel(name = "10米风向最大值",readConverterExp = "°=")
	private BigDecimal wdMax10;
	@Excel(name = "10米风向最小值",readConverterExp = "°=" )
	private BigDecimal wdMin10;
	@Excel(name = "10米风向平均值",readConverterExp = "°=")
	private BigDecimal wdAve10;
	/**
	 * A standard deviation of direction is stored like any other number. Nothing here computes it
	 * from the direction values or treats it as circular.
	 */
	@Excel(name = "10米风向标准偏差",readConverterExp = "°=")
	private BigDecimal wdSta10;
	/**
	 * The 30-metre block mirrors the 10-metre one field for field. Adding a statistic at one
	 * height means adding a field, a getter, a setter, an equals clause, a hashCode step and a
	 * toString entry in the matching place.
	 */
	@Excel(name = "30米风速瞬时值" ,readConverterExp = "m=/s")
	private BigDecimal wsInst30;
	@Excel(name = "30米风速最大值",readConverterExp = "m=/s")
	private BigDecimal wsMax30;
	@Excel(name = "30米风速最小值",readConverterExp = "m=/s")
	private BigDecimal wsMin30;
	@Excel(name = "30米风速平均值",readConverterExp = "m=/s")
	private BigDecimal wsAve30;
	@Excel(name = "30米风速标准偏差",readConverterExp = "m=/s")
	private BigDecimal wsSta30;
	@Excel(name = "30米风向瞬时值",readConverterExp = "°=" )
	private BigDecimal wdInst30;
	@Excel(name = "30米风向最大值",readConverterExp = "°=")
	private BigDecimal wdMax30;
	@Excel(name = "30米风向最小值",readConverterExp = "°=")
	private BigDecimal wdMin30;
	@Excel(name = "30米风向平均值",readConverterExp = "°=" )
	private BigDecimal wdAve30;
	@Excel(name = "30米风向标准偏差",readConverterExp = "°=" )
	private BigDecimal wdSta30;
	/**
	 * The 50-metre block uses the same labels with the height prefix changed. The label text and
	 * the field suffix must stay in step, since nothing checks that they agree.
	 */
	@Excel(name = "50米风速瞬时值",readConverterExp = "m=/s")
	private BigDecimal wsInst50;
	@Excel(name = "50米风速最大值",readConverterExp = "m=/s" )
	private BigDecimal wsMax50;
	@Excel(name = "50米风速最小值",readConverterExp = "m=/s" )
	private BigDecimal wsMin50;
	@Excel(name = "50米风速平均值",readConverterExp = "m=/s" )
	private BigDecimal wsAve50;
	@Excel(name = "50米风速标准偏差",readConverterExp = "m=/s" )
	private BigDecimal wsSta50;
	@Excel(name = "50米风向瞬时值",readConverterExp = "°=")
	private BigDecimal wdInst50;
	@Excel(name = "50米风向最大值",readConverterExp = "°=")
	private BigDecimal wdMax50;
	@Excel(name = "50米风向最小值",readConverterExp = "°=" )
	private BigDecimal wdMin50;
	@Excel(name = "50米风向平均值",readConverterExp = "°=")
	private BigDecimal wdAve50;
	@Excel(name = "50米风向标准偏差",readConverterExp = "°=")
	private BigDecimal wdSta50;
	/**
	 * The 60, 70, 80 and 90 metre blocks follow at 10-metre steps. Each block is independent, so a
	 * row may fill some heights and leave others null without affecting the rest.
	 */
	@Excel(name = "60米风速瞬时值",readConverterExp = "m=/s")
	private BigDecimal wsInst60;
	@Excel(name = "60米风速最大值",readConverterExp = "m=/s" )
	private BigDecimal wsMax60;
	@Excel(name = "60米风速最小值",readConverterExp = "m=/s" )
	private BigDecimal wsMin60;
	@Excel(name = "60米风速平均值",readConverterExp = "m=/s" )
	private BigDecimal wsAve60;
	@Excel(name = "60米风速标准偏差",readConverterExp = "m=/s" )
	private BigDecimal wsSta60;
	@Excel(name = "60米风向瞬时值",readConverterExp = "°=")
	private BigDecimal wdInst60;
	@Excel(name = "60米风向最大值",readConverterExp = "°=")
	private BigDecimal wdMax60;
	@Excel(name = "60米风向最小值",readConverterExp = "°=" )
	private BigDecimal wdMin60;
	@Excel(name = "60米风向平均值",readConverterExp = "°=")
	private BigDecimal wdAve60;
	@Excel(name = "60米风向标准偏差",readConverterExp = "°=")
	private BigDecimal wdSta60;
	/**
	 * At 70 metres, as elsewhere, max and min are separate fields. wsMax70 smaller than wsMin70 is
	 * accepted by the setters and compared as-is by equals.
	 */
	@Excel(name = "70米风速瞬时值",readConverterExp = "m=/s")
	private BigDecimal wsInst70;
	@Excel(name = "70米风速最大值",readConverterExp = "m=/s" )
	private BigDecimal wsMax70;
	@Excel(name = "70米风速最小值",readConverterExp = "m=/s" )
	private BigDecimal wsMin70;
	@Excel(name = "70米风速平均值",readConverterExp = "m=/s" )
	private BigDecimal wsAve70;
	@Excel(name = "70米风速标准偏差",readConverterExp = "m=/s" )
	private BigDecimal wsSta70;
	@Excel(name = "70米风向瞬时值",readConverterExp = "°=")
	private BigDecimal wdInst70;
	@Excel(name = "70米风向最大值",readConverterExp = "°=")
	private BigDecimal wdMax70;
	@Excel(name = "70米风向最小值",readConverterExp = "°=" )
	private BigDecimal wdMin70;
	@Excel(name = "70米风向平均值",readConverterExp = "°=")
	private BigDecimal wdAve70;
	@Excel(name = "70米风向标准偏差",readConverterExp = "°=")
	private BigDecimal wdSta70;
	@Excel(name = "80米风速瞬时值",readConverterExp = "m=/s")
	private BigDecimal wsInst80;
	@Excel(name = "80米风速最大值",readConverterExp = "m=/s" )
	private BigDecimal wsMax80;
	@Excel(name = "80米风速最小值",readConverterExp = "m=/s" )
	private BigDecimal wsMin80;
	@Excel(name = "80米风速平均值",readConverterExp = "m=/s" )
	private BigDecimal wsAve80;
	@Excel(name = "80米风速标准偏差",readConverterExp = "m=/s" )
	private BigDecimal wsSta80;
	@Excel(name = "80米风向瞬时值",readConverterExp = "°=")
	private BigDecimal wdInst80;
	@Excel(name = "80米风向最大值",readConverterExp = "°=")
	private BigDecimal wdMax80;
	@Excel(name = "80米风向最小值",readConverterExp = "°=" )
	private BigDecimal wdMin80;
	@Excel(name = "80米风向平均值",readConverterExp = "°=")
	private BigDecimal wdAve80;
	@Excel(name = "80米风向标准偏差",readConverterExp = "°=")
	private BigDecimal wdSta80;
	/**
	 * Values at different heights are stored side by side with no link between them. Nothing in
	 * this class derives a profile, shear or average across heights from them.
	 */
	@Excel(name = "90米风速瞬时值",readConverterExp = "m=/s")
	private BigDecimal wsInst90;
	@Excel(name = "90米风速最大值",readConverterExp = "m=/s" )
	private BigDecimal wsMax90;
	@Excel(name = "90米风速最小值",readConverterExp = "m=/s" )
	private BigDecimal wsMin90;
	@Excel(name = "90米风速平均值",readConverterExp = "m=/s" )
	private BigDecimal wsAve90;
	@Excel(name = "90米风速标准偏差",readConverterExp = "m=/s" )
	private BigDecimal wsSta90;
	@Excel(name = "90米风向瞬时值",readConverterExp = "°=")
	private BigDecimal wdInst90;
	@Excel(name = "90米风向最大值",readConverterExp = "°=")
	private BigDecimal wdMax90;
	@Excel(name = "90米风向最小值",readConverterExp = "°=" )
	private BigDecimal wdMin90;
	@Excel(name = "90米风向平均值",readConverterExp = "°=")
	private BigDecimal wdAve90;
	@Excel(name = "90米风向标准偏差",readConverterExp = "°=")
	private BigDecimal wdSta90;
	/**
	 * From 100 metres the suffix has three digits. Names such as wsInst100 and getWsInst100 keep
	 * the plain decimal height with no padding, so code that builds names from a height number
	 * must do the same.
	 */
	@Excel(name = "100米风速瞬时值",readConverterExp = "m=/s")
	private BigDecimal wsInst100;
	@Excel(name = "100米风速最大值",readConverterExp = "m=/s" )
	private BigDecimal wsMax100;
	@Excel(name = "100米风速最小值",readConverterExp = "m=/s" )
	private BigDecimal wsMin100;
	@Excel(name = "100米风速平均值",readConverterExp = "m=/s" )
	private BigDecimal wsAve100;
	@Excel(name = "100米风速标准偏差",readConverterExp = "m=/s" )
	private BigDecimal wsSta100;
	@Excel(name = "100米风向瞬时值",readConverterExp = "°=")
	private BigDecimal wdInst100;
	@Excel(name = "100米风向最大值",readConverterExp = "°=")
	private BigDecimal wdMax100;
	@Excel(name = "100米风向最小值",readConverterExp = "°=" )
	private BigDecimal wdMin100;
	@Excel(name = "100米风向平均值",readConverterExp = "°=")
	private BigDecimal wdAve100;
	@Excel(name = "100米风向标准偏差",readConverterExp = "°=")
	private BigDecimal wdSta100;
	/**
	 * The 110-metre labels differ from the 100- and 120-metre ones only in their height prefix.
	 * Two columns with swapped prefixes would not be caught here.
	 */
	@Excel(name = "110米风速瞬时值",readConverterExp = "m=/s")
	private BigDecimal wsInst110;
	@Excel(name = "110米风速最大值",readConverterExp = "m=/s" )
	private BigDecimal wsMax110;
	@Excel(name = "110米风速最小值",readConverterExp = "m=/s" )
	private BigDecimal wsMin110;
	@Excel(name = "110米风速平均值",readConverterExp = "m=/s" )
	private BigDecimal wsAve110;
	@Excel(name = "110米风速标准偏差",readConverterExp = "m=/s" )
	private BigDecimal wsSta110;
	@Excel(name = "110米风向瞬时值",readConverterExp = "°=")
	private BigDecimal wdInst110;
	@Excel(name = "110米风向最大值",readConverterExp = "°=")
	private BigDecimal wdMax110;
	@Excel(name = "110米风向最小值",readConverterExp = "°=" )
	private BigDecimal wdMin110;
	@Excel(name = "110米风向平均值",readConverterExp = "°=")
	private BigDecimal wdAve110;
	@Excel(name = "110米风向标准偏差",readConverterExp = "°=")
	private BigDecimal wdSta110;
	/**
	 * The 120-metre speed fields carry the same readConverterExp string as every other wind speed
	 * field, so whatever reads the annotation treats all heights alike.
	 */
	@Excel(name = "120米风速瞬时值",readConverterExp = "m=/s")
	private BigDecimal wsInst120;
	@Excel(name = "120米风速最大值",readConverterExp = "m=/s" )
	private BigDecimal wsMax120;
	@Excel(name = "120米风速最小值",readConverterExp = "m=/s" )
	private BigDecimal wsMin120;
	@Excel(name = "120米风速平均值",readConverterExp = "m=/s" )
	private BigDecimal wsAve120;
	@Excel(name = "120米风速标准偏差",readConverterExp = "m=/s" )
	private BigDecimal wsSta120;
	@Excel(name = "120米风向瞬时值",readConverterExp = "°=")
	private BigDecimal wdInst120;
	@Excel(name = "120米风向最大值",readConverterExp = "°=")
	private BigDecimal wdMax120;
	@Excel(name = "120米风向最小值",readConverterExp = "°=" )
	private BigDecimal wdMin120;
	@Excel(name = "120米风向平均值",readConverterExp = "°=")
	private BigDecimal wdAve120;
	@Excel(name = "120米风向标准偏差",readConverterExp = "°=")
	private BigDecimal wdSta120;
	/**
	 * At 140 and 150 metres the direction fields are declared before the speed fields, the reverse
	 * of the lower heights. The getters, setters, equals, hashCode and toString follow this same
	 * order, so the hash value depends on it.
	 */
	@Excel(name = "140米风向瞬时值",readConverterExp = "°=")
	private BigDecimal wdInst140;
	@Excel(name = "140米风向最大值",readConverterExp = "°=")
	private BigDecimal wdMax140;
	@Excel(name = "140米风向最小值",readConverterExp = "°=" )
	private BigDecimal wdMin140;
	@Excel(name = "140米风向平均值",readConverterExp = "°=")
	private BigDecimal wdAve140;
	@Excel(name = "140米风向标准偏差",readConverterExp = "°=")
	private BigDecimal wdSta140;
	@Excel(name = "140米风速瞬时值",readConverterExp = "m=/s")
	private BigDecimal wsInst140;
	@Excel(name = "140米风速最大值",readConverterExp = "m=/s" )
	private BigDecimal wsMax140;
	@Excel(name = "140米风速最小值",readConverterExp = "m=/s" )
	private BigDecimal wsMin140;
	@Excel(name = "140米风速平均值",readConverterExp = "m=/s" )
	private BigDecimal wsAve140;
	@Excel(name = "140米风速标准偏差",readConverterExp = "m=/s" )
	private BigDecimal wsSta140;
	/**
	 * The 150-metre block is the highest one, and it again lists direction before speed.
	 */
	@Excel(name = "150米风向瞬时值",readConverterExp = "°=")
	private BigDecimal wdInst150;
	@Excel(name = "150米风向最大值",readConverterExp = "°=")
	private BigDecimal wdMax150;
	@Excel(name = "150米风向最小值",readConverterExp = "°=" )
	private BigDecimal wdMin150;
	@Excel(name = "150米风向平均值",readConverterExp = "°=")
	private BigDecimal wdAve150;
	@Excel(name = "150米风向标准偏差",readConverterExp = "°=")
	private BigDecimal wdSta150;
	/**
	 * The 150-metre speed fields close the per-height data. The three fields that follow are tied
	 * to no height.
	 */
	@Excel(name = "150米风速瞬时值",readConverterExp = "m=/s")
	private BigDecimal wsInst150;
	@Excel(name = "150米风速最大值",readConverterExp = "m=/s" )
	private BigDecimal wsMax150;
	@Excel(name = "150米风速最小值",readConverterExp = "m=/s" )
	private BigDecimal wsMin150;
	@Excel(name = "150米风速平均值",readConverterExp = "m=/s" )
	private BigDecimal wsAve150;
	@Excel(name = "150米风速标准偏差",readConverterExp = "m=/s" )
	private BigDecimal wsSta150;
	/**
	 * A single air density value with its unit written inside the label text rather than in
	 * readConverterExp. It has no statistic variants or height, and nothing in this class computes
	 * it from temperature or pressure.
	 */
	@Excel(name = "空气密度  Kg/m³")
	private BigDecimal airDensity;
	/**
	 * Anomaly marker held as free text, not as a boolean. String.equals is case- and
	 * whitespace-sensitive, so values such as "Y" and "y" make two rows unequal. The class
	 * attaches no meaning to any value.
	 */
	@Excel(name = "数据是否异常")
	private String abnormalData;
	/**
	 * Free-text category of the anomaly. Nothing ties it to abnormalData, so a type can be set
	 * while the marker is null, and the reverse.
	 */
	@Excel(name = "异常数据类型")
	private String abnormalType;

	/**
	 * Returns null until an id is set or MyBatis-Plus fills one in on insert. Since equals and
	 * hashCode read it, a row's hash changes once the id is assigned, so a row put in a HashSet
	 * before insert may not be found there afterwards.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Returns the equipment id as stored, possibly null. No lookup or trimming happens here.
	 */
	public String getEquipmentId() {
		return equipmentId;
	}

	/**
	 * Returns the boxed Long, which can be null. Unboxing it, for example with a switch on a long
	 * or a comparison against a primitive, throws NullPointerException for a row whose status was
	 * never set.
	 */
	public Long getStatus() {
		return status;
	}

	/**
	 * Returns the stored Date itself, not a copy. Calling setTime on the result changes this row,
	 * its equals outcome and its hashCode. Keep it unchanged while the row sits in a hash-based
	 * collection.
	 */
	public Date getTime() {
		return time;
	}

	/**
	 * BigDecimal is immutable, so handing out the stored reference cannot change this row. The
	 * same holds for every BigDecimal getter that follows.
	 */
	public BigDecimal getBackupInst() {
		return backupInst;
	}

	public BigDecimal getBackupMax() {
		return backupMax;
	}

	public BigDecimal getBackupMin() {
		return backupMin;
	}

	public BigDecimal getBackupAve() {
		return backupAve;
	}

	public BigDecimal getBackupSta() {
		return backupSta;
	}

	/**
	 * Under the JavaBeans naming rule, getTInst yields the property name TInst, not tInst, because
	 * its first two letters are capitals. This matters to any mapping that matches by property
	 * name rather than by field name. The same applies to the other temperature accessors.
	 */
	public BigDecimal getTInst() {
		return tInst;
	}

	public BigDecimal getTMax() {
		return tMax;
	}

	public BigDecimal getTMin() {
		return tMin;
	}

	public BigDecimal getTAve() {
		return tAve;
	}

	public BigDecimal getTSta() {
		return tSta;
	}

	/**
	 * Returns the humidity as stored, with no clamping or percent conversion, so 105 comes back as
	 * 105.
	 */
	public BigDecimal getRhInst() {
		return rhInst;
	}

	public BigDecimal getRhMax() {
		return rhMax;
	}

	public BigDecimal getRhMin() {
		return rhMin;
	}

	public BigDecimal getRhAve() {
		return rhAve;
	}

	public BigDecimal getRhSta() {
		return rhSta;
	}

	/**
	 * Returns the pressure in whatever unit and scale it was set with. This class does no
	 * conversion.
	 */
	public BigDecimal getPaInst() {
		return paInst;
	}

	public BigDecimal getPaMax() {
		return paMax;
	}

	public BigDecimal getPaMin() {
		return paMin;
	}

	public BigDecimal getPaAve() {
		return paAve;
	}

	public BigDecimal getPaSta() {
		return paSta;
	}

	/**
	 * Speed getters return the value with the scale the source supplied. To compare two of them
	 * numerically, use compareTo, because equals also compares scale: 2.5 and 2.50 give compareTo
	 * 0 but equals false.
	 */
	public BigDecimal getWsInst10() {
		return wsInst10;
	}

	public BigDecimal getWsMax10() {
		return wsMax10;
	}

	public BigDecimal getWsMin10() {
		return wsMin10;
	}

	public BigDecimal getWsAve10() {
		return wsAve10;
	}

	public BigDecimal getWsSta10() {
		return wsSta10;
	}

	/**
	 * Returns null when no direction was recorded at this height. Arithmetic on the result, such
	 * as averaging across heights, must handle null first.
	 */
	public BigDecimal getWdInst10() {
		return wdInst10;
	}

	public BigDecimal getWdMax10() {
		return wdMax10;
	}

	public BigDecimal getWdMin10() {
		return wdMin10;
	}

	public BigDecimal getWdAve10() {
		return wdAve10;
	}

	public BigDecimal getWdSta10() {
		return wdSta10;
	}

	public BigDecimal getWsInst30() {
		return wsInst30;
	}

	public BigDecimal getWsMax30() {
		return wsMax30;
	}

	public BigDecimal getWsMin30() {
		return wsMin30;
	}

	public BigDecimal getWsAve30() {
		return wsAve30;
	}

	public BigDecimal getWsSta30() {
		return wsSta30;
	}

	public BigDecimal getWdInst30() {
		return wdInst30;
	}

	public BigDecimal getWdMax30() {
		return wdMax30;
	}

	public BigDecimal getWdMin30() {
		return wdMin30;
	}

	public BigDecimal getWdAve30() {
		return wdAve30;
	}

	public BigDecimal getWdSta30() {
		return wdSta30;
	}

	/**
	 * The 50-metre getters work the same way as the 10- and 30-metre ones. Each returns a single
	 * field with no fallback to a neighbouring height when the value is null.
	 */
	public BigDecimal getWsInst50() {
		return wsInst50;
	}

	public BigDecimal getWsMax50() {
		return wsMax50;
	}

	public BigDecimal getWsMin50() {
		return wsMin50;
	}

	public BigDecimal getWsAve50() {
		return wsAve50;
	}

	public BigDecimal getWsSta50() {
		return wsSta50;
	}

	public BigDecimal getWdInst50() {
		return wdInst50;
	}

	public BigDecimal getWdMax50() {
		return wdMax50;
	}

	public BigDecimal getWdMin50() {
		return wdMin50;
	}

	public BigDecimal getWdAve50() {
		return wdAve50;
	}

	public BigDecimal getWdSta50() {
		return wdSta50;
	}

	public BigDecimal getWsInst60() {
		return wsInst60;
	}

	public BigDecimal getWsMax60() {
		return wsMax60;
	}

	public BigDecimal getWsMin60() {
		return wsMin60;
	}

	public BigDecimal getWsAve60() {
		return wsAve60;
	}

	public BigDecimal getWsSta60() {
		return wsSta60;
	}

	public BigDecimal getWdInst60() {
		return wdInst60;
	}

	public BigDecimal getWdMax60() {
		return wdMax60;
	}

	public BigDecimal getWdMin60() {
		return wdMin60;
	}

	public BigDecimal getWdAve60() {
		return wdAve60;
	}

	public BigDecimal getWdSta60() {
		return wdSta60;
	}

	public BigDecimal getWsInst70() {
		return wsInst70;
	}

	public BigDecimal getWsMax70() {
		return wsMax70;
	}

	public BigDecimal getWsMin70() {
		return wsMin70;
	}

	public BigDecimal getWsAve70() {
		return wsAve70;
	}

	public BigDecimal getWsSta70() {
		return wsSta70;
	}

	public BigDecimal getWdInst70() {
		return wdInst70;
	}

	public BigDecimal getWdMax70() {
		return wdMax70;
	}

	public BigDecimal getWdMin70() {
		return wdMin70;
	}

	public BigDecimal getWdAve70() {
		return wdAve70;
	}

	public BigDecimal getWdSta70() {
		return wdSta70;
	}

	/**
	 * Each 80-metre getter is a plain field read with no side effects, so equals, hashCode and
	 * toString can call it freely and in any order.
	 */
	public BigDecimal getWsInst80() {
		return wsInst80;
	}

	public BigDecimal getWsMax80() {
		return wsMax80;
	}

	public BigDecimal getWsMin80() {
		return wsMin80;
	}

	public BigDecimal getWsAve80() {
		return wsAve80;
	}

	public BigDecimal getWsSta80() {
		return wsSta80;
	}

	public BigDecimal getWdInst80() {
		return wdInst80;
	}

	public BigDecimal getWdMax80() {
		return wdMax80;
	}

	public BigDecimal getWdMin80() {
		return wdMin80;
	}

	public BigDecimal getWdAve80() {
		return wdAve80;
	}

	public BigDecimal getWdSta80() {
		return wdSta80;
	}

	public BigDecimal getWsInst90() {
		return wsInst90;
	}

	public BigDecimal getWsMax90() {
		return wsMax90;
	}

	public BigDecimal getWsMin90() {
		return wsMin90;
	}

	public BigDecimal getWsAve90() {
		return wsAve90;
	}

	public BigDecimal getWsSta90() {
		return wsSta90;
	}

	public BigDecimal getWdInst90() {
		return wdInst90;
	}

	public BigDecimal getWdMax90() {
		return wdMax90;
	}

	public BigDecimal getWdMin90() {
		return wdMin90;
	}

	public BigDecimal getWdAve90() {
		return wdAve90;
	}

	public BigDecimal getWdSta90() {
		return wdSta90;
	}

	public BigDecimal getWsInst100() {
		return wsInst100;
	}

	public BigDecimal getWsMax100() {
		return wsMax100;
	}

	public BigDecimal getWsMin100() {
		return wsMin100;
	}

	public BigDecimal getWsAve100() {
		return wsAve100;
	}

	public BigDecimal getWsSta100() {
		return wsSta100;
	}

	/**
	 * Direction at 100 metres comes back raw, with no modulo applied. A stored 370 is returned as
	 * 370.
	 */
	public BigDecimal getWdInst100() {
		return wdInst100;
	}

	public BigDecimal getWdMax100() {
		return wdMax100;
	}

	public BigDecimal getWdMin100() {
		return wdMin100;
	}

	public BigDecimal getWdAve100() {
		return wdAve100;
	}

	public BigDecimal getWdSta100() {
		return wdSta100;
	}

	public BigDecimal getWsInst110() {
		return wsInst110;
	}

	public BigDecimal getWsMax110() {
		return wsMax110;
	}

	public BigDecimal getWsMin110() {
		return wsMin110;
	}

	public BigDecimal getWsAve110() {
		return wsAve110;
	}

	public BigDecimal getWsSta110() {
		return wsSta110;
	}

	public BigDecimal getWdInst110() {
		return wdInst110;
	}

	public BigDecimal getWdMax110() {
		return wdMax110;
	}

	public BigDecimal getWdMin110() {
		return wdMin110;
	}

	public BigDecimal getWdAve110() {
		return wdAve110;
	}

	public BigDecimal getWdSta110() {
		return wdSta110;
	}

	public BigDecimal getWsInst120() {
		return wsInst120;
	}

	public BigDecimal getWsMax120() {
		return wsMax120;
	}

	public BigDecimal getWsMin120() {
		return wsMin120;
	}

	public BigDecimal getWsAve120() {
		return wsAve120;
	}

	public BigDecimal getWsSta120() {
		return wsSta120;
	}

	public BigDecimal getWdInst120() {
		return wdInst120;
	}

	public BigDecimal getWdMax120() {
		return wdMax120;
	}

	public BigDecimal getWdMin120() {
		return wdMin120;
	}

	public BigDecimal getWdAve120() {
		return wdAve120;
	}

	public BigDecimal getWdSta120() {
		return wdSta120;
	}

	/**
	 * The 140-metre getters list direction before speed, matching the field order. Their placement
	 * does not affect their results.
	 */
	public BigDecimal getWdInst140() {
		return wdInst140;
	}

	public BigDecimal getWdMax140() {
		return wdMax140;
	}

	public BigDecimal getWdMin140() {
		return wdMin140;
	}

	public BigDecimal getWdAve140() {
		return wdAve140;
	}

	public BigDecimal getWdSta140() {
		return wdSta140;
	}

	public BigDecimal getWsInst140() {
		return wsInst140;
	}

	public BigDecimal getWsMax140() {
		return wsMax140;
	}

	public BigDecimal getWsMin140() {
		return wsMin140;
	}

	public BigDecimal getWsAve140() {
		return wsAve140;
	}

	public BigDecimal getWsSta140() {
		return wsSta140;
	}

	public BigDecimal getWdInst150() {
		return wdInst150;
	}

	public BigDecimal getWdMax150() {
		return wdMax150;
	}

	public BigDecimal getWdMin150() {
		return wdMin150;
	}

	public BigDecimal getWdAve150() {
		return wdAve150;
	}

	public BigDecimal getWdSta150() {
		return wdSta150;
	}

	/**
	 * Returns the 150-metre instantaneous speed as stored, null if never set.
	 */
	public BigDecimal getWsInst150() {
		return wsInst150;
	}

	public BigDecimal getWsMax150() {
		return wsMax150;
	}

	public BigDecimal getWsMin150() {
		return wsMin150;
	}

	public BigDecimal getWsAve150() {
		return wsAve150;
	}

	public BigDecimal getWsSta150() {
		return wsSta150;
	}

	/**
	 * Returns null unless a density was set explicitly. Nothing in the class derives one.
	 */
	public BigDecimal getAirDensity() {
		return airDensity;
	}

	/**
	 * Returns the raw anomaly marker. Callers decide what its values mean, since this class does
	 * not interpret them.
	 */
	public String getAbnormalData() {
		return abnormalData;
	}

	/**
	 * Returns the anomaly category string unchanged. It is independent of the value returned by
	 * getAbnormalData.
	 */
	public String getAbnormalType() {
		return abnormalType;
	}

	/**
	 * Stores the id and returns this so calls can chain. Setting an id before insert leaves
	 * MyBatis-Plus nothing to generate, and it changes this row's hash, as noted for the getter.
	 */
	public WindTowerStatusData setId(String id) {
		this.id = id;
		return this;
	}

	public WindTowerStatusData setEquipmentId(String equipmentId) {
		this.equipmentId = equipmentId;
		return this;
	}

	/**
	 * Accepts any Long, including null or a value outside the codes in the label. In a chain such
	 * as new WindTowerStatusData().setStatus(4L).setTime(now), each step returns the same
	 * instance.
	 */
	public WindTowerStatusData setStatus(Long status) {
		this.status = status;
		return this;
	}

	/**
	 * Keeps the caller's Date object, not a copy. A later change made through the caller's
	 * reference also changes this row's time, equality and hash.
	 */
	public WindTowerStatusData setTime(Date time) {
		this.time = time;
		return this;
	}

	/**
	 * Like every BigDecimal setter here, it stores the argument unchanged, with no rounding, scale
	 * adjustment or null check. new BigDecimal("3.50") keeps scale 2 and will not equal a row
	 * holding 3.5.
	 */
	public WindTowerStatusData setBackupInst(BigDecimal backupInst) {
		this.backupInst = backupInst;
		return this;
	}

	public WindTowerStatusData setBackupMax(BigDecimal backupMax) {
		this.backupMax = backupMax;
		return this;
	}

	public WindTowerStatusData setBackupMin(BigDecimal backupMin) {
		this.backupMin = backupMin;
		return this;
	}

	public WindTowerStatusData setBackupAve(BigDecimal backupAve) {
		this.backupAve = backupAve;
		return this;
	}

	public WindTowerStatusData setBackupSta(BigDecimal backupSta) {
		this.backupSta = backupSta;
		return this;
	}

	/**
	 * The parameter named tInst shadows the field, which is why the assignment uses this.tInst.
	 * Without the this prefix the parameter would be assigned to itself and the field would stay
	 * unchanged.
	 */
	public WindTowerStatusData setTInst(BigDecimal tInst) {
		this.tInst = tInst;
		return this;
	}

	public WindTowerStatusData setTMax(BigDecimal tMax) {
		this.tMax = tMax;
		return this;
	}

	public WindTowerStatusData setTMin(BigDecimal tMin) {
		this.tMin = tMin;
		return this;
	}

	public WindTowerStatusData setTAve(BigDecimal tAve) {
		this.tAve = tAve;
		return this;
	}

	public WindTowerStatusData setTSta(BigDecimal tSta) {
		this.tSta = tSta;
		return this;
	}

	/**
	 * Humidity is not checked, so a negative value or one above 100 is stored exactly as passed.
	 */
	public WindTowerStatusData setRhInst(BigDecimal rhInst) {
		this.rhInst = rhInst;
		return this;
	}

	public WindTowerStatusData setRhMax(BigDecimal rhMax) {
		this.rhMax = rhMax;
		return this;
	}

	public WindTowerStatusData setRhMin(BigDecimal rhMin) {
		this.rhMin = rhMin;
		return this;
	}

	public WindTowerStatusData setRhAve(BigDecimal rhAve) {
		this.rhAve = rhAve;
		return this;
	}

	public WindTowerStatusData setRhSta(BigDecimal rhSta) {
		this.rhSta = rhSta;
		return this;
	}

	/**
	 * Stores the pressure without conversion. The unit is whatever the caller used, and nothing
	 * records it.
	 */
	public WindTowerStatusData setPaInst(BigDecimal paInst) {
		this.paInst = paInst;
		return this;
	}

	public WindTowerStatusData setPaMax(BigDecimal paMax) {
		this.paMax = paMax;
		return this;
	}

	public WindTowerStatusData setPaMin(BigDecimal paMin) {
		this.paMin = paMin;
		return this;
	}

	public WindTowerStatusData setPaAve(BigDecimal paAve) {
		this.paAve = paAve;
		return this;
	}

	public WindTowerStatusData setPaSta(BigDecimal paSta) {
		this.paSta = paSta;
		return this;
	}

	/**
	 * Returns this like the other setters, so a parser can fill a height block in one expression,
	 * for example row.setWsInst10(a).setWsMax10(b).setWsMin10(c).
	 */
	public WindTowerStatusData setWsInst10(BigDecimal wsInst10) {
		this.wsInst10 = wsInst10;
		return this;
	}

	public WindTowerStatusData setWsMax10(BigDecimal wsMax10) {
		this.wsMax10 = wsMax10;
		return this;
	}

	public WindTowerStatusData setWsMin10(BigDecimal wsMin10) {
		this.wsMin10 = wsMin10;
		return this;
	}

	public WindTowerStatusData setWsAve10(BigDecimal wsAve10) {
		this.wsAve10 = wsAve10;
		return this;
	}

	public WindTowerStatusData setWsSta10(BigDecimal wsSta10) {
		this.wsSta10 = wsSta10;
		return this;
	}

	/**
	 * No modulo or range step is applied, so 370 is stored as 370 and will not equal a row holding
	 * 10.
	 */
	public WindTowerStatusData setWdInst10(BigDecimal wdInst10) {
		this.wdInst10 = wdInst10;
		return this;
	}

	public WindTowerStatusData setWdMax10(BigDecimal wdMax10) {
		this.wdMax10 = wdMax10;
		return this;
	}

	public WindTowerStatusData setWdMin10(BigDecimal wdMin10) {
		this.wdMin10 = wdMin10;
		return this;
	}

	public WindTowerStatusData setWdAve10(BigDecimal wdAve10) {
		this.wdAve10 = wdAve10;
		return this;
	}

	public WindTowerStatusData setWdSta10(BigDecimal wdSta10) {
		this.wdSta10 = wdSta10;
		return this;
	}

	public WindTowerStatusData setWsInst30(BigDecimal wsInst30) {
		this.wsInst30 = wsInst30;
		return this;
	}

	public WindTowerStatusData setWsMax30(BigDecimal wsMax30) {
		this.wsMax30 = wsMax30;
		return this;
	}

	public WindTowerStatusData setWsMin30(BigDecimal wsMin30) {
		this.wsMin30 = wsMin30;
		return this;
	}

	public WindTowerStatusData setWsAve30(BigDecimal wsAve30) {
		this.wsAve30 = wsAve30;
		return this;
	}

	public WindTowerStatusData setWsSta30(BigDecimal wsSta30) {
		this.wsSta30 = wsSta30;
		return this;
	}

	public WindTowerStatusData setWdInst30(BigDecimal wdInst30) {
		this.wdInst30 = wdInst30;
		return this;
	}

	public WindTowerStatusData setWdMax30(BigDecimal wdMax30) {
		this.wdMax30 = wdMax30;
		return this;
	}

	public WindTowerStatusData setWdMin30(BigDecimal wdMin30) {
		this.wdMin30 = wdMin30;
		return this;
	}

	public WindTowerStatusData setWdAve30(BigDecimal wdAve30) {
		this.wdAve30 = wdAve30;
		return this;
	}

	public WindTowerStatusData setWdSta30(BigDecimal wdSta30) {
		this.wdSta30 = wdSta30;
		return this;
	}

	/**
	 * Setting one statistic at a height does not touch the others. A row can end up with wsInst50
	 * set and wsAve50 still null.
	 */
	public WindTowerStatusData setWsInst50(BigDecimal wsInst50) {
		this.wsInst50 = wsInst50;
		return this;
	}

	public WindTowerStatusData setWsMax50(BigDecimal wsMax50) {
		this.wsMax50 = wsMax50;
		return this;
	}

	public WindTowerStatusData setWsMin50(BigDecimal wsMin50) {
		this.wsMin50 = wsMin50;
		return this;
	}

	public WindTowerStatusData setWsAve50(BigDecimal wsAve50) {
		this.wsAve50 = wsAve50;
		return this;
	}

	public WindTowerStatusData setWsSta50(BigDecimal wsSta50) {
		this.wsSta50 = wsSta50;
		return this;
	}

	public WindTowerStatusData setWdInst50(BigDecimal wdInst50) {
		this.wdInst50 = wdInst50;
		return this;
	}

	public WindTowerStatusData setWdMax50(BigDecimal wdMax50) {
		this.wdMax50 = wdMax50;
		return this;
	}

	public WindTowerStatusData setWdMin50(BigDecimal wdMin50) {
		this.wdMin50 = wdMin50;
		return this;
	}

	public WindTowerStatusData setWdAve50(BigDecimal wdAve50) {
		this.wdAve50 = wdAve50;
		return this;
	}

	public WindTowerStatusData setWdSta50(BigDecimal wdSta50) {
		this.wdSta50 = wdSta50;
		return this;
	}

	public WindTowerStatusData setWsInst60(BigDecimal wsInst60) {
		this.wsInst60 = wsInst60;
		return this;
	}

	public WindTowerStatusData setWsMax60(BigDecimal wsMax60) {
		this.wsMax60 = wsMax60;
		return this;
	}

	public WindTowerStatusData setWsMin60(BigDecimal wsMin60) {
		this.wsMin60 = wsMin60;
		return this;
	}

	public WindTowerStatusData setWsAve60(BigDecimal wsAve60) {
		this.wsAve60 = wsAve60;
		return this;
	}

	public WindTowerStatusData setWsSta60(BigDecimal wsSta60) {
		this.wsSta60 = wsSta60;
		return this;
	}

	public WindTowerStatusData setWdInst60(BigDecimal wdInst60) {
		this.wdInst60 = wdInst60;
		return this;
	}

	public WindTowerStatusData setWdMax60(BigDecimal wdMax60) {
		this.wdMax60 = wdMax60;
		return this;
	}

	public WindTowerStatusData setWdMin60(BigDecimal wdMin60) {
		this.wdMin60 = wdMin60;
		return this;
	}

	public WindTowerStatusData setWdAve60(BigDecimal wdAve60) {
		this.wdAve60 = wdAve60;
		return this;
	}

	public WindTowerStatusData setWdSta60(BigDecimal wdSta60) {
		this.wdSta60 = wdSta60;
		return this;
	}

	/**
	 * The 70-metre setters do no cross-field check, so the maximum, minimum and average may be set
	 * in any order and may disagree.
	 */
	public WindTowerStatusData setWsInst70(BigDecimal wsInst70) {
		this.wsInst70 = wsInst70;
		return this;
	}

	public WindTowerStatusData setWsMax70(BigDecimal wsMax70) {
		this.wsMax70 = wsMax70;
		return this;
	}

	public WindTowerStatusData setWsMin70(BigDecimal wsMin70) {
		this.wsMin70 = wsMin70;
		return this;
	}

	public WindTowerStatusData setWsAve70(BigDecimal wsAve70) {
		this.wsAve70 = wsAve70;
		return this;
	}

	public WindTowerStatusData setWsSta70(BigDecimal wsSta70) {
		this.wsSta70 = wsSta70;
		return this;
	}

	public WindTowerStatusData setWdInst70(BigDecimal wdInst70) {
		this.wdInst70 = wdInst70;
		return this;
	}

	public WindTowerStatusData setWdMax70(BigDecimal wdMax70) {
		this.wdMax70 = wdMax70;
		return this;
	}

	public WindTowerStatusData setWdMin70(BigDecimal wdMin70) {
		this.wdMin70 = wdMin70;
		return this;
	}

	public WindTowerStatusData setWdAve70(BigDecimal wdAve70) {
		this.wdAve70 = wdAve70;
		return this;
	}

	public WindTowerStatusData setWdSta70(BigDecimal wdSta70) {
		this.wdSta70 = wdSta70;
		return this;
	}

	public WindTowerStatusData setWsInst80(BigDecimal wsInst80) {
		this.wsInst80 = wsInst80;
		return this;
	}

	public WindTowerStatusData setWsMax80(BigDecimal wsMax80) {
		this.wsMax80 = wsMax80;
		return this;
	}

	public WindTowerStatusData setWsMin80(BigDecimal wsMin80) {
		this.wsMin80 = wsMin80;
		return this;
	}

	public WindTowerStatusData setWsAve80(BigDecimal wsAve80) {
		this.wsAve80 = wsAve80;
		return this;
	}

	public WindTowerStatusData setWsSta80(BigDecimal wsSta80) {
		this.wsSta80 = wsSta80;
		return this;
	}

	public WindTowerStatusData setWdInst80(BigDecimal wdInst80) {
		this.wdInst80 = wdInst80;
		return this;
	}

	public WindTowerStatusData setWdMax80(BigDecimal wdMax80) {
		this.wdMax80 = wdMax80;
		return this;
	}

	public WindTowerStatusData setWdMin80(BigDecimal wdMin80) {
		this.wdMin80 = wdMin80;
		return this;
	}

	public WindTowerStatusData setWdAve80(BigDecimal wdAve80) {
		this.wdAve80 = wdAve80;
		return this;
	}

	public WindTowerStatusData setWdSta80(BigDecimal wdSta80) {
		this.wdSta80 = wdSta80;
		return this;
	}

	public WindTowerStatusData setWsInst90(BigDecimal wsInst90) {
		this.wsInst90 = wsInst90;
		return this;
	}

	public WindTowerStatusData setWsMax90(BigDecimal wsMax90) {
		this.wsMax90 = wsMax90;
		return this;
	}

	public WindTowerStatusData setWsMin90(BigDecimal wsMin90) {
		this.wsMin90 = wsMin90;
		return this;
	}

	public WindTowerStatusData setWsAve90(BigDecimal wsAve90) {
		this.wsAve90 = wsAve90;
		return this;
	}

	public WindTowerStatusData setWsSta90(BigDecimal wsSta90) {
		this.wsSta90 = wsSta90;
		return this;
	}

	public WindTowerStatusData setWdInst90(BigDecimal wdInst90) {
		this.wdInst90 = wdInst90;
		return this;
	}

	public WindTowerStatusData setWdMax90(BigDecimal wdMax90) {
		this.wdMax90 = wdMax90;
		return this;
	}

	public WindTowerStatusData setWdMin90(BigDecimal wdMin90) {
		this.wdMin90 = wdMin90;
		return this;
	}

	public WindTowerStatusData setWdAve90(BigDecimal wdAve90) {
		this.wdAve90 = wdAve90;
		return this;
	}

	public WindTowerStatusData setWdSta90(BigDecimal wdSta90) {
		this.wdSta90 = wdSta90;
		return this;
	}

	/**
	 * The 100-metre setters follow the same store-and-return pattern. A null argument clears the
	 * value, and that null then contributes 43 in hashCode.
	 */
	public WindTowerStatusData setWsInst100(BigDecimal wsInst100) {
		this.wsInst100 = wsInst100;
		return this;
	}

	public WindTowerStatusData setWsMax100(BigDecimal wsMax100) {
		this.wsMax100 = wsMax100;
		return this;
	}

	public WindTowerStatusData setWsMin100(BigDecimal wsMin100) {
		this.wsMin100 = wsMin100;
		return this;
	}

	public WindTowerStatusData setWsAve100(BigDecimal wsAve100) {
		this.wsAve100 = wsAve100;
		return this;
	}

	public WindTowerStatusData setWsSta100(BigDecimal wsSta100) {
		this.wsSta100 = wsSta100;
		return this;
	}

	public WindTowerStatusData setWdInst100(BigDecimal wdInst100) {
		this.wdInst100 = wdInst100;
		return this;
	}

	public WindTowerStatusData setWdMax100(BigDecimal wdMax100) {
		this.wdMax100 = wdMax100;
		return this;
	}

	public WindTowerStatusData setWdMin100(BigDecimal wdMin100) {
		this.wdMin100 = wdMin100;
		return this;
	}

	public WindTowerStatusData setWdAve100(BigDecimal wdAve100) {
		this.wdAve100 = wdAve100;
		return this;
	}

	public WindTowerStatusData setWdSta100(BigDecimal wdSta100) {
		this.wdSta100 = wdSta100;
		return this;
	}

	public WindTowerStatusData setWsInst110(BigDecimal wsInst110) {
		this.wsInst110 = wsInst110;
		return this;
	}

	public WindTowerStatusData setWsMax110(BigDecimal wsMax110) {
		this.wsMax110 = wsMax110;
		return this;
	}

	public WindTowerStatusData setWsMin110(BigDecimal wsMin110) {
		this.wsMin110 = wsMin110;
		return this;
	}

	public WindTowerStatusData setWsAve110(BigDecimal wsAve110) {
		this.wsAve110 = wsAve110;
		return this;
	}

	public WindTowerStatusData setWsSta110(BigDecimal wsSta110) {
		this.wsSta110 = wsSta110;
		return this;
	}

	public WindTowerStatusData setWdInst110(BigDecimal wdInst110) {
		this.wdInst110 = wdInst110;
		return this;
	}

	public WindTowerStatusData setWdMax110(BigDecimal wdMax110) {
		this.wdMax110 = wdMax110;
		return this;
	}

	public WindTowerStatusData setWdMin110(BigDecimal wdMin110) {
		this.wdMin110 = wdMin110;
		return this;
	}

	public WindTowerStatusData setWdAve110(BigDecimal wdAve110) {
		this.wdAve110 = wdAve110;
		return this;
	}

	public WindTowerStatusData setWdSta110(BigDecimal wdSta110) {
		this.wdSta110 = wdSta110;
		return this;
	}

	public WindTowerStatusData setWsInst120(BigDecimal wsInst120) {
		this.wsInst120 = wsInst120;
		return this;
	}

	public WindTowerStatusData setWsMax120(BigDecimal wsMax120) {
		this.wsMax120 = wsMax120;
		return this;
	}

	public WindTowerStatusData setWsMin120(BigDecimal wsMin120) {
		this.wsMin120 = wsMin120;
		return this;
	}

	public WindTowerStatusData setWsAve120(BigDecimal wsAve120) {
		this.wsAve120 = wsAve120;
		return this;
	}

	public WindTowerStatusData setWsSta120(BigDecimal wsSta120) {
		this.wsSta120 = wsSta120;
		return this;
	}

	public WindTowerStatusData setWdInst120(BigDecimal wdInst120) {
		this.wdInst120 = wdInst120;
		return this;
	}

	public WindTowerStatusData setWdMax120(BigDecimal wdMax120) {
		this.wdMax120 = wdMax120;
		return this;
	}

	public WindTowerStatusData setWdMin120(BigDecimal wdMin120) {
		this.wdMin120 = wdMin120;
		return this;
	}

	public WindTowerStatusData setWdAve120(BigDecimal wdAve120) {
		this.wdAve120 = wdAve120;
		return this;
	}

	public WindTowerStatusData setWdSta120(BigDecimal wdSta120) {
		this.wdSta120 = wdSta120;
		return this;
	}

	/**
	 * At 140 metres the direction setters come first in the class, but calling order among setters
	 * has no effect on the stored result.
	 */
	public WindTowerStatusData setWdInst140(BigDecimal wdInst140) {
		this.wdInst140 = wdInst140;
		return this;
	}

	public WindTowerStatusData setWdMax140(BigDecimal wdMax140) {
		this.wdMax140 = wdMax140;
		return this;
	}

	public WindTowerStatusData setWdMin140(BigDecimal wdMin140) {
		this.wdMin140 = wdMin140;
		return this;
	}

	public WindTowerStatusData setWdAve140(BigDecimal wdAve140) {
		this.wdAve140 = wdAve140;
		return this;
	}

	public WindTowerStatusData setWdSta140(BigDecimal wdSta140) {
		this.wdSta140 = wdSta140;
		return this;
	}

	public WindTowerStatusData setWsInst140(BigDecimal wsInst140) {
		this.wsInst140 = wsInst140;
		return this;
	}

	public WindTowerStatusData setWsMax140(BigDecimal wsMax140) {
		this.wsMax140 = wsMax140;
		return this;
	}

	public WindTowerStatusData setWsMin140(BigDecimal wsMin140) {
		this.wsMin140 = wsMin140;
		return this;
	}

	public WindTowerStatusData setWsAve140(BigDecimal wsAve140) {
		this.wsAve140 = wsAve140;
		return this;
	}

	public WindTowerStatusData setWsSta140(BigDecimal wsSta140) {
		this.wsSta140 = wsSta140;
		return this;
	}

	public WindTowerStatusData setWdInst150(BigDecimal wdInst150) {
		this.wdInst150 = wdInst150;
		return this;
	}

	public WindTowerStatusData setWdMax150(BigDecimal wdMax150) {
		this.wdMax150 = wdMax150;
		return this;
	}

	public WindTowerStatusData setWdMin150(BigDecimal wdMin150) {
		this.wdMin150 = wdMin150;
		return this;
	}

	public WindTowerStatusData setWdAve150(BigDecimal wdAve150) {
		this.wdAve150 = wdAve150;
		return this;
	}

	public WindTowerStatusData setWdSta150(BigDecimal wdSta150) {
		this.wdSta150 = wdSta150;
		return this;
	}

	/**
	 * Stores the 150-metre instantaneous speed unchanged and returns this.
	 */
	public WindTowerStatusData setWsInst150(BigDecimal wsInst150) {
		this.wsInst150 = wsInst150;
		return this;
	}

	public WindTowerStatusData setWsMax150(BigDecimal wsMax150) {
		this.wsMax150 = wsMax150;
		return this;
	}

	public WindTowerStatusData setWsMin150(BigDecimal wsMin150) {
		this.wsMin150 = wsMin150;
		return this;
	}

	public WindTowerStatusData setWsAve150(BigDecimal wsAve150) {
		this.wsAve150 = wsAve150;
		return this;
	}

	public WindTowerStatusData setWsSta150(BigDecimal wsSta150) {
		this.wsSta150 = wsSta150;
		return this;
	}

	/**
	 * Air density is stored as given. No check ties it to the temperature or pressure fields of
	 * the same row.
	 */
	public WindTowerStatusData setAirDensity(BigDecimal airDensity) {
		this.airDensity = airDensity;
		return this;
	}

	/**
	 * Accepts any string, including null. Whatever is stored is later compared case-sensitively by
	 * equals.
	 */
	public WindTowerStatusData setAbnormalData(String abnormalData) {
		this.abnormalData = abnormalData;
		return this;
	}

	/**
	 * Stores the anomaly category unchanged and returns this, completing the chainable setter set.
	 */
	public WindTowerStatusData setAbnormalType(String abnormalType) {
		this.abnormalType = abnormalType;
		return this;
	}

	/**
	 * Compares two rows field by field through their getters. It returns false at the first field
	 * that differs, and true only after every instance field, from status to abnormalType, has
	 * matched. Two nulls in the same field count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		// Same-reference shortcut: returns true without reading any field. This also makes
		// x.equals(x) hold while fields are being changed.
		if (o == this) return true;
		// instanceof rejects null and objects of other classes, so equals(null) returns false
		// instead of throwing.
		if (!(o instanceof WindTowerStatusData)) return false;
		final WindTowerStatusData other = (WindTowerStatusData) o;
		// canEqual lets a subclass that overrides it refuse equality with a plain instance.
		// Calling it on other, with this as the argument, keeps the result symmetric: a base row
		// and such a subclass row are unequal in both directions.
		if (!other.canEqual(this)) return false;
		// Status is compared first, ahead of id. The order only decides which mismatch stops the
		// loop first, not the final result.
		final Object this$status = this.getStatus();
		final Object other$status = other.getStatus();
		// Null-safe pattern used for every field. If this value is null, the other must also be
		// null; otherwise Long.equals decides. So null against null passes, while 1L against null
		// fails.
		if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		// id takes part in equality. A saved row and an unsaved copy with a null id are unequal,
		// while two unsaved rows with the same readings are equal.
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		final Object this$equipmentId = this.getEquipmentId();
		final Object other$equipmentId = other.getEquipmentId();
		if (this$equipmentId == null ? other$equipmentId != null : !this$equipmentId.equals(other$equipmentId))
			return false;
		final Object this$time = this.getTime();
		final Object other$time = other.getTime();
		// Date.equals compares the millisecond instants from getTime(), so a one-millisecond
		// difference makes the rows unequal.
		if (this$time == null ? other$time != null : !this$time.equals(other$time)) return false;
		final Object this$backupInst = this.getBackupInst();
		final Object other$backupInst = other.getBackupInst();
		// From here on each value is a BigDecimal, and BigDecimal.equals requires both equal value
		// and equal scale. 2.0 against 2.00 returns false here, even though compareTo gives 0.
		if (this$backupInst == null ? other$backupInst != null : !this$backupInst.equals(other$backupInst))
			return false;
		final Object this$backupMax = this.getBackupMax();
		final Object other$backupMax = other.getBackupMax();
		if (this$backupMax == null ? other$backupMax != null : !this$backupMax.equals(other$backupMax)) return false;
		final Object this$backupMin = this.getBackupMin();
		final Object other$backupMin = other.getBackupMin();
		if (this$backupMin == null ? other$backupMin != null : !this$backupMin.equals(other$backupMin)) return false;
		final Object this$backupAve = this.getBackupAve();
		final Object other$backupAve = other.getBackupAve();
		if (this$backupAve == null ? other$backupAve != null : !this$backupAve.equals(other$backupAve)) return false;
		final Object this$backupSta = this.getBackupSta();
		final Object other$backupSta = other.getBackupSta();
		if (this$backupSta == null ? other$backupSta != null : !this$backupSta.equals(other$backupSta)) return false;
		final Object this$tInst = this.getTInst();
		final Object other$tInst = other.getTInst();
		// Temperature follows the same rule: -5.0 equals only another -5.0 of scale 1, not -5 and
		// not -5.00.
		if (this$tInst == null ? other$tInst != null : !this$tInst.equals(other$tInst)) return false;
		final Object this$tMax = this.getTMax();
		final Object other$tMax = other.getTMax();
		if (this$tMax == null ? other$tMax != null : !this$tMax.equals(other$tMax)) return false;
		final Object this$tMin = this.getTMin();
		final Object other$tMin = other.getTMin();
		if (this$tMin == null ? other$tMin != null : !this$tMin.equals(other$tMin)) return false;
		final Object this$tAve = this.getTAve();
		final Object other$tAve = other.getTAve();
		if (this$tAve == null ? other$tAve != null : !this$tAve.equals(other$tAve)) return false;
		final Object this$tSta = this.getTSta();
		final Object other$tSta = other.getTSta();
		if (this$tSta == null ? other$tSta != null : !this$tSta.equals(other$tSta)) return false;
		final Object this$rhInst = this.getRhInst();
		final Object other$rhInst = other.getRhInst();
		if (this$rhInst == null ? other$rhInst != null : !this$rhInst.equals(other$rhInst)) return false;
		final Object this$rhMax = this.getRhMax();
		final Object other$rhMax = other.getRhMax();
		if (this$rhMax == null ? other$rhMax != null : !this$rhMax.equals(other$rhMax)) return false;
		final Object this$rhMin = this.getRhMin();
		final Object other$rhMin = other.getRhMin();
		if (this$rhMin == null ? other$rhMin != null : !this$rhMin.equals(other$rhMin)) return false;
		final Object this$rhAve = this.getRhAve();
		final Object other$rhAve = other.getRhAve();
		if (this$rhAve == null ? other$rhAve != null : !this$rhAve.equals(other$rhAve)) return false;
		final Object this$rhSta = this.getRhSta();
		final Object other$rhSta = other.getRhSta();
		if (this$rhSta == null ? other$rhSta != null : !this$rhSta.equals(other$rhSta)) return false;
		final Object this$paInst = this.getPaInst();
		final Object other$paInst = other.getPaInst();
		// Pressure values read from different sources with different decimal places compare
		// unequal even when numerically the same.
		if (this$paInst == null ? other$paInst != null : !this$paInst.equals(other$paInst)) return false;
		final Object this$paMax = this.getPaMax();
		final Object other$paMax = other.getPaMax();
		if (this$paMax == null ? other$paMax != null : !this$paMax.equals(other$paMax)) return false;
		final Object this$paMin = this.getPaMin();
		final Object other$paMin = other.getPaMin();
		if (this$paMin == null ? other$paMin != null : !this$paMin.equals(other$paMin)) return false;
		final Object this$paAve = this.getPaAve();
		final Object other$paAve = other.getPaAve();
		if (this$paAve == null ? other$paAve != null : !this$paAve.equals(other$paAve)) return false;
		final Object this$paSta = this.getPaSta();
		final Object other$paSta = other.getPaSta();
		if (this$paSta == null ? other$paSta != null : !this$paSta.equals(other$paSta)) return false;
		final Object this$wsInst10 = this.getWsInst10();
		final Object other$wsInst10 = other.getWsInst10();
		// The height blocks are compared in declaration order, 10 metres first. A mismatch there
		// returns before any higher height is read.
		if (this$wsInst10 == null ? other$wsInst10 != null : !this$wsInst10.equals(other$wsInst10)) return false;
		final Object this$wsMax10 = this.getWsMax10();
		final Object other$wsMax10 = other.getWsMax10();
		if (this$wsMax10 == null ? other$wsMax10 != null : !this$wsMax10.equals(other$wsMax10)) return false;
		final Object this$wsMin10 = this.getWsMin10();
		final Object other$wsMin10 = other.getWsMin10();
		if (this$wsMin10 == null ? other$wsMin10 != null : !this$wsMin10.equals(other$wsMin10)) return false;
		final Object this$wsAve10 = this.getWsAve10();
		final Object other$wsAve10 = other.getWsAve10();
		if (this$wsAve10 == null ? other$wsAve10 != null : !this$wsAve10.equals(other$wsAve10)) return false;
		final Object this$wsSta10 = this.getWsSta10();
		final Object other$wsSta10 = other.getWsSta10();
		if (this$wsSta10 == null ? other$wsSta10 != null : !this$wsSta10.equals(other$wsSta10)) return false;
		final Object this$wdInst10 = this.getWdInst10();
		final Object other$wdInst10 = other.getWdInst10();
		// Directions compare as plain numbers, so 0 and 360 differ even though both name the same
		// bearing.
		if (this$wdInst10 == null ? other$wdInst10 != null : !this$wdInst10.equals(other$wdInst10)) return false;
		final Object this$wdMax10 = this.getWdMax10();
		final Object other$wdMax10 = other.getWdMax10();
		if (this$wdMax10 == null ? other$wdMax10 != null : !this$wdMax10.equals(other$wdMax10)) return false;
		final Object this$wdMin10 = this.getWdMin10();
		final Object other$wdMin10 = other.getWdMin10();
		if (this$wdMin10 == null ? other$wdMin10 != null : !this$wdMin10.equals(other$wdMin10)) return false;
		final Object this$wdAve10 = this.getWdAve10();
		final Object other$wdAve10 = other.getWdAve10();
		if (this$wdAve10 == null ? other$wdAve10 != null : !this$wdAve10.equals(other$wdAve10)) return false;
		final Object this$wdSta10 = this.getWdSta10();
		final Object other$wdSta10 = other.getWdSta10();
		if (this$wdSta10 == null ? other$wdSta10 != null : !this$wdSta10.equals(other$wdSta10)) return false;
		final Object this$wsInst30 = this.getWsInst30();
		final Object other$wsInst30 = other.getWsInst30();
		if (this$wsInst30 == null ? other$wsInst30 != null : !this$wsInst30.equals(other$wsInst30)) return false;
		final Object this$wsMax30 = this.getWsMax30();
		final Object other$wsMax30 = other.getWsMax30();
		if (this$wsMax30 == null ? other$wsMax30 != null : !this$wsMax30.equals(other$wsMax30)) return false;
		final Object this$wsMin30 = this.getWsMin30();
		final Object other$wsMin30 = other.getWsMin30();
		if (this$wsMin30 == null ? other$wsMin30 != null : !this$wsMin30.equals(other$wsMin30)) return false;
		final Object this$wsAve30 = this.getWsAve30();
		final Object other$wsAve30 = other.getWsAve30();
		if (this$wsAve30 == null ? other$wsAve30 != null : !this$wsAve30.equals(other$wsAve30)) return false;
		final Object this$wsSta30 = this.getWsSta30();
		final Object other$wsSta30 = other.getWsSta30();
		if (this$wsSta30 == null ? other$wsSta30 != null : !this$wsSta30.equals(other$wsSta30)) return false;
		final Object this$wdInst30 = this.getWdInst30();
		final Object other$wdInst30 = other.getWdInst30();
		if (this$wdInst30 == null ? other$wdInst30 != null : !this$wdInst30.equals(other$wdInst30)) return false;
		final Object this$wdMax30 = this.getWdMax30();
		final Object other$wdMax30 = other.getWdMax30();
		if (this$wdMax30 == null ? other$wdMax30 != null : !this$wdMax30.equals(other$wdMax30)) return false;
		final Object this$wdMin30 = this.getWdMin30();
		final Object other$wdMin30 = other.getWdMin30();
		if (this$wdMin30 == null ? other$wdMin30 != null : !this$wdMin30.equals(other$wdMin30)) return false;
		final Object this$wdAve30 = this.getWdAve30();
		final Object other$wdAve30 = other.getWdAve30();
		if (this$wdAve30 == null ? other$wdAve30 != null : !this$wdAve30.equals(other$wdAve30)) return false;
		final Object this$wdSta30 = this.getWdSta30();
		final Object other$wdSta30 = other.getWdSta30();
		if (this$wdSta30 == null ? other$wdSta30 != null : !this$wdSta30.equals(other$wdSta30)) return false;
		final Object this$wsInst50 = this.getWsInst50();
		final Object other$wsInst50 = other.getWsInst50();
		if (this$wsInst50 == null ? other$wsInst50 != null : !this$wsInst50.equals(other$wsInst50)) return false;
		final Object this$wsMax50 = this.getWsMax50();
		final Object other$wsMax50 = other.getWsMax50();
		if (this$wsMax50 == null ? other$wsMax50 != null : !this$wsMax50.equals(other$wsMax50)) return false;
		final Object this$wsMin50 = this.getWsMin50();
		final Object other$wsMin50 = other.getWsMin50();
		if (this$wsMin50 == null ? other$wsMin50 != null : !this$wsMin50.equals(other$wsMin50)) return false;
		final Object this$wsAve50 = this.getWsAve50();
		final Object other$wsAve50 = other.getWsAve50();
		if (this$wsAve50 == null ? other$wsAve50 != null : !this$wsAve50.equals(other$wsAve50)) return false;
		final Object this$wsSta50 = this.getWsSta50();
		final Object other$wsSta50 = other.getWsSta50();
		if (this$wsSta50 == null ? other$wsSta50 != null : !this$wsSta50.equals(other$wsSta50)) return false;
		final Object this$wdInst50 = this.getWdInst50();
		final Object other$wdInst50 = other.getWdInst50();
		if (this$wdInst50 == null ? other$wdInst50 != null : !this$wdInst50.equals(other$wdInst50)) return false;
		final Object this$wdMax50 = this.getWdMax50();
		final Object other$wdMax50 = other.getWdMax50();
		if (this$wdMax50 == null ? other$wdMax50 != null : !this$wdMax50.equals(other$wdMax50)) return false;
		final Object this$wdMin50 = this.getWdMin50();
		final Object other$wdMin50 = other.getWdMin50();
		if (this$wdMin50 == null ? other$wdMin50 != null : !this$wdMin50.equals(other$wdMin50)) return false;
		final Object this$wdAve50 = this.getWdAve50();
		final Object other$wdAve50 = other.getWdAve50();
		if (this$wdAve50 == null ? other$wdAve50 != null : !this$wdAve50.equals(other$wdAve50)) return false;
		final Object this$wdSta50 = this.getWdSta50();
		final Object other$wdSta50 = other.getWdSta50();
		if (this$wdSta50 == null ? other$wdSta50 != null : !this$wdSta50.equals(other$wdSta50)) return false;
		final Object this$wsInst60 = this.getWsInst60();
		final Object other$wsInst60 = other.getWsInst60();
		// Every comparison calls the getter rather than reading the field. A subclass that
		// overrides a getter therefore changes what equals sees, and hashCode reads through the
		// same getters.
		if (this$wsInst60 == null ? other$wsInst60 != null : !this$wsInst60.equals(other$wsInst60)) return false;
		final Object this$wsMax60 = this.getWsMax60();
		final Object other$wsMax60 = other.getWsMax60();
		if (this$wsMax60 == null ? other$wsMax60 != null : !this$wsMax60.equals(other$wsMax60)) return false;
		final Object this$wsMin60 = this.getWsMin60();
		final Object other$wsMin60 = other.getWsMin60();
		if (this$wsMin60 == null ? other$wsMin60 != null : !this$wsMin60.equals(other$wsMin60)) return false;
		final Object this$wsAve60 = this.getWsAve60();
		final Object other$wsAve60 = other.getWsAve60();
		if (this$wsAve60 == null ? other$wsAve60 != null : !this$wsAve60.equals(other$wsAve60)) return false;
		final Object this$wsSta60 = this.getWsSta60();
		final Object other$wsSta60 = other.getWsSta60();
		if (this$wsSta60 == null ? other$wsSta60 != null : !this$wsSta60.equals(other$wsSta60)) return false;
		final Object this$wdInst60 = this.getWdInst60();
		final Object other$wdInst60 = other.getWdInst60();
		if (this$wdInst60 == null ? other$wdInst60 != null : !this$wdInst60.equals(other$wdInst60)) return false;
		final Object this$wdMax60 = this.getWdMax60();
		final Object other$wdMax60 = other.getWdMax60();
		if (this$wdMax60 == null ? other$wdMax60 != null : !this$wdMax60.equals(other$wdMax60)) return false;
		final Object this$wdMin60 = this.getWdMin60();
		final Object other$wdMin60 = other.getWdMin60();
		if (this$wdMin60 == null ? other$wdMin60 != null : !this$wdMin60.equals(other$wdMin60)) return false;
		final Object this$wdAve60 = this.getWdAve60();
		final Object other$wdAve60 = other.getWdAve60();
		if (this$wdAve60 == null ? other$wdAve60 != null : !this$wdAve60.equals(other$wdAve60)) return false;
		final Object this$wdSta60 = this.getWdSta60();
		final Object other$wdSta60 = other.getWdSta60();
		if (this$wdSta60 == null ? other$wdSta60 != null : !this$wdSta60.equals(other$wdSta60)) return false;
		final Object this$wsInst70 = this.getWsInst70();
		final Object other$wsInst70 = other.getWsInst70();
		if (this$wsInst70 == null ? other$wsInst70 != null : !this$wsInst70.equals(other$wsInst70)) return false;
		final Object this$wsMax70 = this.getWsMax70();
		final Object other$wsMax70 = other.getWsMax70();
		if (this$wsMax70 == null ? other$wsMax70 != null : !this$wsMax70.equals(other$wsMax70)) return false;
		final Object this$wsMin70 = this.getWsMin70();
		final Object other$wsMin70 = other.getWsMin70();
		if (this$wsMin70 == null ? other$wsMin70 != null : !this$wsMin70.equals(other$wsMin70)) return false;
		final Object this$wsAve70 = this.getWsAve70();
		final Object other$wsAve70 = other.getWsAve70();
		if (this$wsAve70 == null ? other$wsAve70 != null : !this$wsAve70.equals(other$wsAve70)) return false;
		final Object this$wsSta70 = this.getWsSta70();
		final Object other$wsSta70 = other.getWsSta70();
		if (this$wsSta70 == null ? other$wsSta70 != null : !this$wsSta70.equals(other$wsSta70)) return false;
		final Object this$wdInst70 = this.getWdInst70();
		final Object other$wdInst70 = other.getWdInst70();
		if (this$wdInst70 == null ? other$wdInst70 != null : !this$wdInst70.equals(other$wdInst70)) return false;
		final Object this$wdMax70 = this.getWdMax70();
		final Object other$wdMax70 = other.getWdMax70();
		if (this$wdMax70 == null ? other$wdMax70 != null : !this$wdMax70.equals(other$wdMax70)) return false;
		final Object this$wdMin70 = this.getWdMin70();
		final Object other$wdMin70 = other.getWdMin70();
		if (this$wdMin70 == null ? other$wdMin70 != null : !this$wdMin70.equals(other$wdMin70)) return false;
		final Object this$wdAve70 = this.getWdAve70();
		final Object other$wdAve70 = other.getWdAve70();
		if (this$wdAve70 == null ? other$wdAve70 != null : !this$wdAve70.equals(other$wdAve70)) return false;
		final Object this$wdSta70 = this.getWdSta70();
		final Object other$wdSta70 = other.getWdSta70();
		if (this$wdSta70 == null ? other$wdSta70 != null : !this$wdSta70.equals(other$wdSta70)) return false;
		final Object this$wsInst80 = this.getWsInst80();
		final Object other$wsInst80 = other.getWsInst80();
		if (this$wsInst80 == null ? other$wsInst80 != null : !this$wsInst80.equals(other$wsInst80)) return false;
		final Object this$wsMax80 = this.getWsMax80();
		final Object other$wsMax80 = other.getWsMax80();
		if (this$wsMax80 == null ? other$wsMax80 != null : !this$wsMax80.equals(other$wsMax80)) return false;
		final Object this$wsMin80 = this.getWsMin80();
		final Object other$wsMin80 = other.getWsMin80();
		if (this$wsMin80 == null ? other$wsMin80 != null : !this$wsMin80.equals(other$wsMin80)) return false;
		final Object this$wsAve80 = this.getWsAve80();
		final Object other$wsAve80 = other.getWsAve80();
		if (this$wsAve80 == null ? other$wsAve80 != null : !this$wsAve80.equals(other$wsAve80)) return false;
		final Object this$wsSta80 = this.getWsSta80();
		final Object other$wsSta80 = other.getWsSta80();
		if (this$wsSta80 == null ? other$wsSta80 != null : !this$wsSta80.equals(other$wsSta80)) return false;
		final Object this$wdInst80 = this.getWdInst80();
		final Object other$wdInst80 = other.getWdInst80();
		if (this$wdInst80 == null ? other$wdInst80 != null : !this$wdInst80.equals(other$wdInst80)) return false;
		final Object this$wdMax80 = this.getWdMax80();
		final Object other$wdMax80 = other.getWdMax80();
		if (this$wdMax80 == null ? other$wdMax80 != null : !this$wdMax80.equals(other$wdMax80)) return false;
		final Object this$wdMin80 = this.getWdMin80();
		final Object other$wdMin80 = other.getWdMin80();
		if (this$wdMin80 == null ? other$wdMin80 != null : !this$wdMin80.equals(other$wdMin80)) return false;
		final Object this$wdAve80 = this.getWdAve80();
		final Object other$wdAve80 = other.getWdAve80();
		if (this$wdAve80 == null ? other$wdAve80 != null : !this$wdAve80.equals(other$wdAve80)) return false;
		final Object this$wdSta80 = this.getWdSta80();
		final Object other$wdSta80 = other.getWdSta80();
		if (this$wdSta80 == null ? other$wdSta80 != null : !this$wdSta80.equals(other$wdSta80)) return false;
		final Object this$wsInst90 = this.getWsInst90();
		final Object other$wsInst90 = other.getWsInst90();
		// Each clause holds both values in locals of static type Object, so equals dispatches on
		// the runtime class, BigDecimal here. Changing a field type changes the comparison rule
		// without any edit to these lines.
		if (this$wsInst90 == null ? other$wsInst90 != null : !this$wsInst90.equals(other$wsInst90)) return false;
		final Object this$wsMax90 = this.getWsMax90();
		final Object other$wsMax90 = other.getWsMax90();
		if (this$wsMax90 == null ? other$wsMax90 != null : !this$wsMax90.equals(other$wsMax90)) return false;
		final Object this$wsMin90 = this.getWsMin90();
		final Object other$wsMin90 = other.getWsMin90();
		if (this$wsMin90 == null ? other$wsMin90 != null : !this$wsMin90.equals(other$wsMin90)) return false;
		final Object this$wsAve90 = this.getWsAve90();
		final Object other$wsAve90 = other.getWsAve90();
		if (this$wsAve90 == null ? other$wsAve90 != null : !this$wsAve90.equals(other$wsAve90)) return false;
		final Object this$wsSta90 = this.getWsSta90();
		final Object other$wsSta90 = other.getWsSta90();
		if (this$wsSta90 == null ? other$wsSta90 != null : !this$wsSta90.equals(other$wsSta90)) return false;
		final Object this$wdInst90 = this.getWdInst90();
		final Object other$wdInst90 = other.getWdInst90();
		if (this$wdInst90 == null ? other$wdInst90 != null : !this$wdInst90.equals(other$wdInst90)) return false;
		final Object this$wdMax90 = this.getWdMax90();
		final Object other$wdMax90 = other.getWdMax90();
		if (this$wdMax90 == null ? other$wdMax90 != null : !this$wdMax90.equals(other$wdMax90)) return false;
		final Object this$wdMin90 = this.getWdMin90();
		final Object other$wdMin90 = other.getWdMin90();
		if (this$wdMin90 == null ? other$wdMin90 != null : !this$wdMin90.equals(other$wdMin90)) return false;
		final Object this$wdAve90 = this.getWdAve90();
		final Object other$wdAve90 = other.getWdAve90();
		if (this$wdAve90 == null ? other$wdAve90 != null : !this$wdAve90.equals(other$wdAve90)) return false;
		final Object this$wdSta90 = this.getWdSta90();
		final Object other$wdSta90 = other.getWdSta90();
		if (this$wdSta90 == null ? other$wdSta90 != null : !this$wdSta90.equals(other$wdSta90)) return false;
		final Object this$wsInst100 = this.getWsInst100();
		final Object other$wsInst100 = other.getWsInst100();
		if (this$wsInst100 == null ? other$wsInst100 != null : !this$wsInst100.equals(other$wsInst100)) return false;
		final Object this$wsMax100 = this.getWsMax100();
		final Object other$wsMax100 = other.getWsMax100();
		if (this$wsMax100 == null ? other$wsMax100 != null : !this$wsMax100.equals(other$wsMax100)) return false;
		final Object this$wsMin100 = this.getWsMin100();
		final Object other$wsMin100 = other.getWsMin100();
		if (this$wsMin100 == null ? other$wsMin100 != null : !this$wsMin100.equals(other$wsMin100)) return false;
		final Object this$wsAve100 = this.getWsAve100();
		final Object other$wsAve100 = other.getWsAve100();
		if (this$wsAve100 == null ? other$wsAve100 != null : !this$wsAve100.equals(other$wsAve100)) return false;
		final Object this$wsSta100 = this.getWsSta100();
		final Object other$wsSta100 = other.getWsSta100();
		if (this$wsSta100 == null ? other$wsSta100 != null : !this$wsSta100.equals(other$wsSta100)) return false;
		final Object this$wdInst100 = this.getWdInst100();
		final Object other$wdInst100 = other.getWdInst100();
		if (this$wdInst100 == null ? other$wdInst100 != null : !this$wdInst100.equals(other$wdInst100)) return false;
		final Object this$wdMax100 = this.getWdMax100();
		final Object other$wdMax100 = other.getWdMax100();
		if (this$wdMax100 == null ? other$wdMax100 != null : !this$wdMax100.equals(other$wdMax100)) return false;
		final Object this$wdMin100 = this.getWdMin100();
		final Object other$wdMin100 = other.getWdMin100();
		if (this$wdMin100 == null ? other$wdMin100 != null : !this$wdMin100.equals(other$wdMin100)) return false;
		final Object this$wdAve100 = this.getWdAve100();
		final Object other$wdAve100 = other.getWdAve100();
		if (this$wdAve100 == null ? other$wdAve100 != null : !this$wdAve100.equals(other$wdAve100)) return false;
		final Object this$wdSta100 = this.getWdSta100();
		final Object other$wdSta100 = other.getWdSta100();
		if (this$wdSta100 == null ? other$wdSta100 != null : !this$wdSta100.equals(other$wdSta100)) return false;
		final Object this$wsInst110 = this.getWsInst110();
		final Object other$wsInst110 = other.getWsInst110();
		// The clauses for 110 metres have the same form as all the others. A field left out of
		// this chain would be ignored by equals.
		if (this$wsInst110 == null ? other$wsInst110 != null : !this$wsInst110.equals(other$wsInst110)) return false;
		final Object this$wsMax110 = this.getWsMax110();
		final Object other$wsMax110 = other.getWsMax110();
		if (this$wsMax110 == null ? other$wsMax110 != null : !this$wsMax110.equals(other$wsMax110)) return false;
		final Object this$wsMin110 = this.getWsMin110();
		final Object other$wsMin110 = other.getWsMin110();
		if (this$wsMin110 == null ? other$wsMin110 != null : !this$wsMin110.equals(other$wsMin110)) return false;
		final Object this$wsAve110 = this.getWsAve110();
		final Object other$wsAve110 = other.getWsAve110();
		if (this$wsAve110 == null ? other$wsAve110 != null : !this$wsAve110.equals(other$wsAve110)) return false;
		final Object this$wsSta110 = this.getWsSta110();
		final Object other$wsSta110 = other.getWsSta110();
		if (this$wsSta110 == null ? other$wsSta110 != null : !this$wsSta110.equals(other$wsSta110)) return false;
		final Object this$wdInst110 = this.getWdInst110();
		final Object other$wdInst110 = other.getWdInst110();
		if (this$wdInst110 == null ? other$wdInst110 != null : !this$wdInst110.equals(other$wdInst110)) return false;
		final Object this$wdMax110 = this.getWdMax110();
		final Object other$wdMax110 = other.getWdMax110();
		if (this$wdMax110 == null ? other$wdMax110 != null : !this$wdMax110.equals(other$wdMax110)) return false;
		final Object this$wdMin110 = this.getWdMin110();
		final Object other$wdMin110 = other.getWdMin110();
		if (this$wdMin110 == null ? other$wdMin110 != null : !this$wdMin110.equals(other$wdMin110)) return false;
		final Object this$wdAve110 = this.getWdAve110();
		final Object other$wdAve110 = other.getWdAve110();
		if (this$wdAve110 == null ? other$wdAve110 != null : !this$wdAve110.equals(other$wdAve110)) return false;
		final Object this$wdSta110 = this.getWdSta110();
		final Object other$wdSta110 = other.getWdSta110();
		if (this$wdSta110 == null ? other$wdSta110 != null : !this$wdSta110.equals(other$wdSta110)) return false;
		final Object this$wsInst120 = this.getWsInst120();
		final Object other$wsInst120 = other.getWsInst120();
		if (this$wsInst120 == null ? other$wsInst120 != null : !this$wsInst120.equals(other$wsInst120)) return false;
		final Object this$wsMax120 = this.getWsMax120();
		final Object other$wsMax120 = other.getWsMax120();
		if (this$wsMax120 == null ? other$wsMax120 != null : !this$wsMax120.equals(other$wsMax120)) return false;
		final Object this$wsMin120 = this.getWsMin120();
		final Object other$wsMin120 = other.getWsMin120();
		if (this$wsMin120 == null ? other$wsMin120 != null : !this$wsMin120.equals(other$wsMin120)) return false;
		final Object this$wsAve120 = this.getWsAve120();
		final Object other$wsAve120 = other.getWsAve120();
		if (this$wsAve120 == null ? other$wsAve120 != null : !this$wsAve120.equals(other$wsAve120)) return false;
		final Object this$wsSta120 = this.getWsSta120();
		final Object other$wsSta120 = other.getWsSta120();
		if (this$wsSta120 == null ? other$wsSta120 != null : !this$wsSta120.equals(other$wsSta120)) return false;
		final Object this$wdInst120 = this.getWdInst120();
		final Object other$wdInst120 = other.getWdInst120();
		if (this$wdInst120 == null ? other$wdInst120 != null : !this$wdInst120.equals(other$wdInst120)) return false;
		final Object this$wdMax120 = this.getWdMax120();
		final Object other$wdMax120 = other.getWdMax120();
		if (this$wdMax120 == null ? other$wdMax120 != null : !this$wdMax120.equals(other$wdMax120)) return false;
		final Object this$wdMin120 = this.getWdMin120();
		final Object other$wdMin120 = other.getWdMin120();
		if (this$wdMin120 == null ? other$wdMin120 != null : !this$wdMin120.equals(other$wdMin120)) return false;
		final Object this$wdAve120 = this.getWdAve120();
		final Object other$wdAve120 = other.getWdAve120();
		if (this$wdAve120 == null ? other$wdAve120 != null : !this$wdAve120.equals(other$wdAve120)) return false;
		final Object this$wdSta120 = this.getWdSta120();
		final Object other$wdSta120 = other.getWdSta120();
		if (this$wdSta120 == null ? other$wdSta120 != null : !this$wdSta120.equals(other$wdSta120)) return false;
		final Object this$wdInst140 = this.getWdInst140();
		final Object other$wdInst140 = other.getWdInst140();
		// At 140 metres direction is compared before speed, matching the field declaration order.
		if (this$wdInst140 == null ? other$wdInst140 != null : !this$wdInst140.equals(other$wdInst140)) return false;
		final Object this$wdMax140 = this.getWdMax140();
		final Object other$wdMax140 = other.getWdMax140();
		if (this$wdMax140 == null ? other$wdMax140 != null : !this$wdMax140.equals(other$wdMax140)) return false;
		final Object this$wdMin140 = this.getWdMin140();
		final Object other$wdMin140 = other.getWdMin140();
		if (this$wdMin140 == null ? other$wdMin140 != null : !this$wdMin140.equals(other$wdMin140)) return false;
		final Object this$wdAve140 = this.getWdAve140();
		final Object other$wdAve140 = other.getWdAve140();
		if (this$wdAve140 == null ? other$wdAve140 != null : !this$wdAve140.equals(other$wdAve140)) return false;
		final Object this$wdSta140 = this.getWdSta140();
		final Object other$wdSta140 = other.getWdSta140();
		if (this$wdSta140 == null ? other$wdSta140 != null : !this$wdSta140.equals(other$wdSta140)) return false;
		final Object this$wsInst140 = this.getWsInst140();
		final Object other$wsInst140 = other.getWsInst140();
		if (this$wsInst140 == null ? other$wsInst140 != null : !this$wsInst140.equals(other$wsInst140)) return false;
		final Object this$wsMax140 = this.getWsMax140();
		final Object other$wsMax140 = other.getWsMax140();
		if (this$wsMax140 == null ? other$wsMax140 != null : !this$wsMax140.equals(other$wsMax140)) return false;
		final Object this$wsMin140 = this.getWsMin140();
		final Object other$wsMin140 = other.getWsMin140();
		if (this$wsMin140 == null ? other$wsMin140 != null : !this$wsMin140.equals(other$wsMin140)) return false;
		final Object this$wsAve140 = this.getWsAve140();
		final Object other$wsAve140 = other.getWsAve140();
		if (this$wsAve140 == null ? other$wsAve140 != null : !this$wsAve140.equals(other$wsAve140)) return false;
		final Object this$wsSta140 = this.getWsSta140();
		final Object other$wsSta140 = other.getWsSta140();
		if (this$wsSta140 == null ? other$wsSta140 != null : !this$wsSta140.equals(other$wsSta140)) return false;
		final Object this$wdInst150 = this.getWdInst150();
		final Object other$wdInst150 = other.getWdInst150();
		// The 150-metre clauses again put direction first. They are the last per-height checks
		// before the three unheighted fields.
		if (this$wdInst150 == null ? other$wdInst150 != null : !this$wdInst150.equals(other$wdInst150)) return false;
		final Object this$wdMax150 = this.getWdMax150();
		final Object other$wdMax150 = other.getWdMax150();
		if (this$wdMax150 == null ? other$wdMax150 != null : !this$wdMax150.equals(other$wdMax150)) return false;
		final Object this$wdMin150 = this.getWdMin150();
		final Object other$wdMin150 = other.getWdMin150();
		if (this$wdMin150 == null ? other$wdMin150 != null : !this$wdMin150.equals(other$wdMin150)) return false;
		final Object this$wdAve150 = this.getWdAve150();
		final Object other$wdAve150 = other.getWdAve150();
		if (this$wdAve150 == null ? other$wdAve150 != null : !this$wdAve150.equals(other$wdAve150)) return false;
		final Object this$wdSta150 = this.getWdSta150();
		final Object other$wdSta150 = other.getWdSta150();
		if (this$wdSta150 == null ? other$wdSta150 != null : !this$wdSta150.equals(other$wdSta150)) return false;
		final Object this$wsInst150 = this.getWsInst150();
		final Object other$wsInst150 = other.getWsInst150();
		if (this$wsInst150 == null ? other$wsInst150 != null : !this$wsInst150.equals(other$wsInst150)) return false;
		final Object this$wsMax150 = this.getWsMax150();
		final Object other$wsMax150 = other.getWsMax150();
		if (this$wsMax150 == null ? other$wsMax150 != null : !this$wsMax150.equals(other$wsMax150)) return false;
		final Object this$wsMin150 = this.getWsMin150();
		final Object other$wsMin150 = other.getWsMin150();
		if (this$wsMin150 == null ? other$wsMin150 != null : !this$wsMin150.equals(other$wsMin150)) return false;
		final Object this$wsAve150 = this.getWsAve150();
		final Object other$wsAve150 = other.getWsAve150();
		if (this$wsAve150 == null ? other$wsAve150 != null : !this$wsAve150.equals(other$wsAve150)) return false;
		final Object this$wsSta150 = this.getWsSta150();
		final Object other$wsSta150 = other.getWsSta150();
		if (this$wsSta150 == null ? other$wsSta150 != null : !this$wsSta150.equals(other$wsSta150)) return false;
		final Object this$airDensity = this.getAirDensity();
		final Object other$airDensity = other.getAirDensity();
		// Air density is compared with BigDecimal.equals like the measurements, so scale matters
		// here too.
		if (this$airDensity == null ? other$airDensity != null : !this$airDensity.equals(other$airDensity))
			return false;
		final Object this$abnormalData = this.getAbnormalData();
		final Object other$abnormalData = other.getAbnormalData();
		// The anomaly marker is compared with String.equals, which is case-sensitive and ignores
		// no whitespace.
		if (this$abnormalData == null ? other$abnormalData != null : !this$abnormalData.equals(other$abnormalData))
			return false;
		final Object this$abnormalType = this.getAbnormalType();
		final Object other$abnormalType = other.getAbnormalType();
		// The anomaly category is the final field compared. A mismatch here is the last way for
		// equals to return false.
		if (this$abnormalType == null ? other$abnormalType != null : !this$abnormalType.equals(other$abnormalType))
			return false;
		// Reached only when all fields matched. A field compared here but left out of hashCode
		// still keeps the equals/hashCode contract. A field added to hashCode but not here breaks
		// it, because equal rows could then hash differently.
		return true;
	}

	/**
	 * Returns true for any WindTowerStatusData, including subclasses. A subclass that adds its own
	 * fields to equality should override this to test for its own class, so that base and subclass
	 * rows never compare equal.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof WindTowerStatusData;
	}

	/**
	 * Folds the same fields as equals, in the same order, into one int. It starts at 1, then for
	 * each field multiplies by 59 and adds that field's hash, or 43 when the field is null. Rows
	 * equal under equals therefore always get equal hashes.
	 */
	@Override
	public int hashCode() {
		// 59 is the multiplier applied before each field is added. Another odd constant would
		// change every hash value but not the contract with equals.
		final int PRIME = 59;
		// With status and id both null, the first step gives 1*59+43 = 102 and the second gives
		// 102*59+43 = 6061.
		int result = 1;
		final Object $status = this.getStatus();
		// Long.hashCode folds the high and low 32 bits together, so status 1L contributes 1. That
		// makes the result after this step 1*59+1 = 60.
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		final Object $id = this.getId();
		// String.hashCode depends only on the characters, so two rows with the same id string
		// contribute the same value at this step.
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		final Object $equipmentId = this.getEquipmentId();
		result = result * PRIME + ($equipmentId == null ? 43 : $equipmentId.hashCode());
		final Object $time = this.getTime();
		// Date.hashCode comes from the millisecond instant. Changing the Date returned by getTime
		// therefore changes the hash of a row already in a HashMap and can make it unreachable
		// there.
		result = result * PRIME + ($time == null ? 43 : $time.hashCode());
		final Object $backupInst = this.getBackupInst();
		// BigDecimal.hashCode takes scale into account, so 2.0 and 2.00 hash differently, which
		// matches equals treating them as different.
		result = result * PRIME + ($backupInst == null ? 43 : $backupInst.hashCode());
		final Object $backupMax = this.getBackupMax();
		result = result * PRIME + ($backupMax == null ? 43 : $backupMax.hashCode());
		final Object $backupMin = this.getBackupMin();
		result = result * PRIME + ($backupMin == null ? 43 : $backupMin.hashCode());
		final Object $backupAve = this.getBackupAve();
		result = result * PRIME + ($backupAve == null ? 43 : $backupAve.hashCode());
		final Object $backupSta = this.getBackupSta();
		result = result * PRIME + ($backupSta == null ? 43 : $backupSta.hashCode());
		final Object $tInst = this.getTInst();
		// The running value wraps silently on overflow, since int arithmetic throws nothing. 59^5
		// is 714,924,299, but 59^6 is 42,180,533,641, beyond 2,147,483,647, so the value has
		// typically wrapped by about the sixth field and negative results are normal.
		result = result * PRIME + ($tInst == null ? 43 : $tInst.hashCode());
		final Object $tMax = this.getTMax();
		result = result * PRIME + ($tMax == null ? 43 : $tMax.hashCode());
		final Object $tMin = this.getTMin();
		result = result * PRIME + ($tMin == null ? 43 : $tMin.hashCode());
		final Object $tAve = this.getTAve();
		result = result * PRIME + ($tAve == null ? 43 : $tAve.hashCode());
		final Object $tSta = this.getTSta();
		result = result * PRIME + ($tSta == null ? 43 : $tSta.hashCode());
		final Object $rhInst = this.getRhInst();
		result = result * PRIME + ($rhInst == null ? 43 : $rhInst.hashCode());
		final Object $rhMax = this.getRhMax();
		result = result * PRIME + ($rhMax == null ? 43 : $rhMax.hashCode());
		final Object $rhMin = this.getRhMin();
		result = result * PRIME + ($rhMin == null ? 43 : $rhMin.hashCode());
		final Object $rhAve = this.getRhAve();
		result = result * PRIME + ($rhAve == null ? 43 : $rhAve.hashCode());
		final Object $rhSta = this.getRhSta();
		result = result * PRIME + ($rhSta == null ? 43 : $rhSta.hashCode());
		final Object $paInst = this.getPaInst();
		result = result * PRIME + ($paInst == null ? 43 : $paInst.hashCode());
		final Object $paMax = this.getPaMax();
		result = result * PRIME + ($paMax == null ? 43 : $paMax.hashCode());
		final Object $paMin = this.getPaMin();
		result = result * PRIME + ($paMin == null ? 43 : $paMin.hashCode());
		final Object $paAve = this.getPaAve();
		result = result * PRIME + ($paAve == null ? 43 : $paAve.hashCode());
		final Object $paSta = this.getPaSta();
		result = result * PRIME + ($paSta == null ? 43 : $paSta.hashCode());
		final Object $wsInst10 = this.getWsInst10();
		// Per-height steps begin here. Their order only shapes the resulting number: rows equal
		// under equals still hash alike as long as both methods use the same fields.
		result = result * PRIME + ($wsInst10 == null ? 43 : $wsInst10.hashCode());
		final Object $wsMax10 = this.getWsMax10();
		result = result * PRIME + ($wsMax10 == null ? 43 : $wsMax10.hashCode());
		final Object $wsMin10 = this.getWsMin10();
		result = result * PRIME + ($wsMin10 == null ? 43 : $wsMin10.hashCode());
		final Object $wsAve10 = this.getWsAve10();
		result = result * PRIME + ($wsAve10 == null ? 43 : $wsAve10.hashCode());
		final Object $wsSta10 = this.getWsSta10();
		result = result * PRIME + ($wsSta10 == null ? 43 : $wsSta10.hashCode());
		final Object $wdInst10 = this.getWdInst10();
		result = result * PRIME + ($wdInst10 == null ? 43 : $wdInst10.hashCode());
		final Object $wdMax10 = this.getWdMax10();
		result = result * PRIME + ($wdMax10 == null ? 43 : $wdMax10.hashCode());
		final Object $wdMin10 = this.getWdMin10();
		result = result * PRIME + ($wdMin10 == null ? 43 : $wdMin10.hashCode());
		final Object $wdAve10 = this.getWdAve10();
		result = result * PRIME + ($wdAve10 == null ? 43 : $wdAve10.hashCode());
		final Object $wdSta10 = this.getWdSta10();
		result = result * PRIME + ($wdSta10 == null ? 43 : $wdSta10.hashCode());
		final Object $wsInst30 = this.getWsInst30();
		result = result * PRIME + ($wsInst30 == null ? 43 : $wsInst30.hashCode());
		final Object $wsMax30 = this.getWsMax30();
		result = result * PRIME + ($wsMax30 == null ? 43 : $wsMax30.hashCode());
		final Object $wsMin30 = this.getWsMin30();
		result = result * PRIME + ($wsMin30 == null ? 43 : $wsMin30.hashCode());
		final Object $wsAve30 = this.getWsAve30();
		result = result * PRIME + ($wsAve30 == null ? 43 : $wsAve30.hashCode());
		final Object $wsSta30 = this.getWsSta30();
		result = result * PRIME + ($wsSta30 == null ? 43 : $wsSta30.hashCode());
		final Object $wdInst30 = this.getWdInst30();
		result = result * PRIME + ($wdInst30 == null ? 43 : $wdInst30.hashCode());
		final Object $wdMax30 = this.getWdMax30();
		result = result * PRIME + ($wdMax30 == null ? 43 : $wdMax30.hashCode());
		final Object $wdMin30 = this.getWdMin30();
		result = result * PRIME + ($wdMin30 == null ? 43 : $wdMin30.hashCode());
		final Object $wdAve30 = this.getWdAve30();
		result = result * PRIME + ($wdAve30 == null ? 43 : $wdAve30.hashCode());
		final Object $wdSta30 = this.getWdSta30();
		result = result * PRIME + ($wdSta30 == null ? 43 : $wdSta30.hashCode());
		final Object $wsInst50 = this.getWsInst50();
		result = result * PRIME + ($wsInst50 == null ? 43 : $wsInst50.hashCode());
		final Object $wsMax50 = this.getWsMax50();
		result = result * PRIME + ($wsMax50 == null ? 43 : $wsMax50.hashCode());
		final Object $wsMin50 = this.getWsMin50();
		result = result * PRIME + ($wsMin50 == null ? 43 : $wsMin50.hashCode());
		final Object $wsAve50 = this.getWsAve50();
		result = result * PRIME + ($wsAve50 == null ? 43 : $wsAve50.hashCode());
		final Object $wsSta50 = this.getWsSta50();
		// A field whose value happens to hash to exactly 43 looks the same at this step as a null
		// field. Collisions like that are allowed, because equals settles them.
		result = result * PRIME + ($wsSta50 == null ? 43 : $wsSta50.hashCode());
		final Object $wdInst50 = this.getWdInst50();
		result = result * PRIME + ($wdInst50 == null ? 43 : $wdInst50.hashCode());
		final Object $wdMax50 = this.getWdMax50();
		result = result * PRIME + ($wdMax50 == null ? 43 : $wdMax50.hashCode());
		final Object $wdMin50 = this.getWdMin50();
		result = result * PRIME + ($wdMin50 == null ? 43 : $wdMin50.hashCode());
		final Object $wdAve50 = this.getWdAve50();
		result = result * PRIME + ($wdAve50 == null ? 43 : $wdAve50.hashCode());
		final Object $wdSta50 = this.getWdSta50();
		result = result * PRIME + ($wdSta50 == null ? 43 : $wdSta50.hashCode());
		final Object $wsInst60 = this.getWsInst60();
		result = result * PRIME + ($wsInst60 == null ? 43 : $wsInst60.hashCode());
		final Object $wsMax60 = this.getWsMax60();
		result = result * PRIME + ($wsMax60 == null ? 43 : $wsMax60.hashCode());
		final Object $wsMin60 = this.getWsMin60();
		result = result * PRIME + ($wsMin60 == null ? 43 : $wsMin60.hashCode());
		final Object $wsAve60 = this.getWsAve60();
		result = result * PRIME + ($wsAve60 == null ? 43 : $wsAve60.hashCode());
		final Object $wsSta60 = this.getWsSta60();
		result = result * PRIME + ($wsSta60 == null ? 43 : $wsSta60.hashCode());
		final Object $wdInst60 = this.getWdInst60();
		result = result * PRIME + ($wdInst60 == null ? 43 : $wdInst60.hashCode());
		final Object $wdMax60 = this.getWdMax60();
		result = result * PRIME + ($wdMax60 == null ? 43 : $wdMax60.hashCode());
		final Object $wdMin60 = this.getWdMin60();
		result = result * PRIME + ($wdMin60 == null ? 43 : $wdMin60.hashCode());
		final Object $wdAve60 = this.getWdAve60();
		result = result * PRIME + ($wdAve60 == null ? 43 : $wdAve60.hashCode());
		final Object $wdSta60 = this.getWdSta60();
		result = result * PRIME + ($wdSta60 == null ? 43 : $wdSta60.hashCode());
		final Object $wsInst70 = this.getWsInst70();
		result = result * PRIME + ($wsInst70 == null ? 43 : $wsInst70.hashCode());
		final Object $wsMax70 = this.getWsMax70();
		result = result * PRIME + ($wsMax70 == null ? 43 : $wsMax70.hashCode());
		final Object $wsMin70 = this.getWsMin70();
		result = result * PRIME + ($wsMin70 == null ? 43 : $wsMin70.hashCode());
		final Object $wsAve70 = this.getWsAve70();
		result = result * PRIME + ($wsAve70 == null ? 43 : $wsAve70.hashCode());
		final Object $wsSta70 = this.getWsSta70();
		result = result * PRIME + ($wsSta70 == null ? 43 : $wsSta70.hashCode());
		final Object $wdInst70 = this.getWdInst70();
		result = result * PRIME + ($wdInst70 == null ? 43 : $wdInst70.hashCode());
		final Object $wdMax70 = this.getWdMax70();
		result = result * PRIME + ($wdMax70 == null ? 43 : $wdMax70.hashCode());
		final Object $wdMin70 = this.getWdMin70();
		result = result * PRIME + ($wdMin70 == null ? 43 : $wdMin70.hashCode());
		final Object $wdAve70 = this.getWdAve70();
		result = result * PRIME + ($wdAve70 == null ? 43 : $wdAve70.hashCode());
		final Object $wdSta70 = this.getWdSta70();
		// Each step calls the getter, as equals does, so a subclass that overrides a getter keeps
		// the two methods consistent.
		result = result * PRIME + ($wdSta70 == null ? 43 : $wdSta70.hashCode());
		final Object $wsInst80 = this.getWsInst80();
		result = result * PRIME + ($wsInst80 == null ? 43 : $wsInst80.hashCode());
		final Object $wsMax80 = this.getWsMax80();
		result = result * PRIME + ($wsMax80 == null ? 43 : $wsMax80.hashCode());
		final Object $wsMin80 = this.getWsMin80();
		result = result * PRIME + ($wsMin80 == null ? 43 : $wsMin80.hashCode());
		final Object $wsAve80 = this.getWsAve80();
		result = result * PRIME + ($wsAve80 == null ? 43 : $wsAve80.hashCode());
		final Object $wsSta80 = this.getWsSta80();
		result = result * PRIME + ($wsSta80 == null ? 43 : $wsSta80.hashCode());
		final Object $wdInst80 = this.getWdInst80();
		result = result * PRIME + ($wdInst80 == null ? 43 : $wdInst80.hashCode());
		final Object $wdMax80 = this.getWdMax80();
		result = result * PRIME + ($wdMax80 == null ? 43 : $wdMax80.hashCode());
		final Object $wdMin80 = this.getWdMin80();
		result = result * PRIME + ($wdMin80 == null ? 43 : $wdMin80.hashCode());
		final Object $wdAve80 = this.getWdAve80();
		result = result * PRIME + ($wdAve80 == null ? 43 : $wdAve80.hashCode());
		final Object $wdSta80 = this.getWdSta80();
		result = result * PRIME + ($wdSta80 == null ? 43 : $wdSta80.hashCode());
		final Object $wsInst90 = this.getWsInst90();
		result = result * PRIME + ($wsInst90 == null ? 43 : $wsInst90.hashCode());
		final Object $wsMax90 = this.getWsMax90();
		result = result * PRIME + ($wsMax90 == null ? 43 : $wsMax90.hashCode());
		final Object $wsMin90 = this.getWsMin90();
		result = result * PRIME + ($wsMin90 == null ? 43 : $wsMin90.hashCode());
		final Object $wsAve90 = this.getWsAve90();
		result = result * PRIME + ($wsAve90 == null ? 43 : $wsAve90.hashCode());
		final Object $wsSta90 = this.getWsSta90();
		result = result * PRIME + ($wsSta90 == null ? 43 : $wsSta90.hashCode());
		final Object $wdInst90 = this.getWdInst90();
		result = result * PRIME + ($wdInst90 == null ? 43 : $wdInst90.hashCode());
		final Object $wdMax90 = this.getWdMax90();
		result = result * PRIME + ($wdMax90 == null ? 43 : $wdMax90.hashCode());
		final Object $wdMin90 = this.getWdMin90();
		result = result * PRIME + ($wdMin90 == null ? 43 : $wdMin90.hashCode());
		final Object $wdAve90 = this.getWdAve90();
		result = result * PRIME + ($wdAve90 == null ? 43 : $wdAve90.hashCode());
		final Object $wdSta90 = this.getWdSta90();
		result = result * PRIME + ($wdSta90 == null ? 43 : $wdSta90.hashCode());
		final Object $wsInst100 = this.getWsInst100();
		result = result * PRIME + ($wsInst100 == null ? 43 : $wsInst100.hashCode());
		final Object $wsMax100 = this.getWsMax100();
		result = result * PRIME + ($wsMax100 == null ? 43 : $wsMax100.hashCode());
		final Object $wsMin100 = this.getWsMin100();
		result = result * PRIME + ($wsMin100 == null ? 43 : $wsMin100.hashCode());
		final Object $wsAve100 = this.getWsAve100();
		result = result * PRIME + ($wsAve100 == null ? 43 : $wsAve100.hashCode());
		final Object $wsSta100 = this.getWsSta100();
		// The local is typed Object, so hashCode dispatches to BigDecimal.hashCode at runtime.
		result = result * PRIME + ($wsSta100 == null ? 43 : $wsSta100.hashCode());
		final Object $wdInst100 = this.getWdInst100();
		result = result * PRIME + ($wdInst100 == null ? 43 : $wdInst100.hashCode());
		final Object $wdMax100 = this.getWdMax100();
		result = result * PRIME + ($wdMax100 == null ? 43 : $wdMax100.hashCode());
		final Object $wdMin100 = this.getWdMin100();
		result = result * PRIME + ($wdMin100 == null ? 43 : $wdMin100.hashCode());
		final Object $wdAve100 = this.getWdAve100();
		result = result * PRIME + ($wdAve100 == null ? 43 : $wdAve100.hashCode());
		final Object $wdSta100 = this.getWdSta100();
		result = result * PRIME + ($wdSta100 == null ? 43 : $wdSta100.hashCode());
		final Object $wsInst110 = this.getWsInst110();
		result = result * PRIME + ($wsInst110 == null ? 43 : $wsInst110.hashCode());
		final Object $wsMax110 = this.getWsMax110();
		result = result * PRIME + ($wsMax110 == null ? 43 : $wsMax110.hashCode());
		final Object $wsMin110 = this.getWsMin110();
		result = result * PRIME + ($wsMin110 == null ? 43 : $wsMin110.hashCode());
		final Object $wsAve110 = this.getWsAve110();
		result = result * PRIME + ($wsAve110 == null ? 43 : $wsAve110.hashCode());
		final Object $wsSta110 = this.getWsSta110();
		result = result * PRIME + ($wsSta110 == null ? 43 : $wsSta110.hashCode());
		final Object $wdInst110 = this.getWdInst110();
		result = result * PRIME + ($wdInst110 == null ? 43 : $wdInst110.hashCode());
		final Object $wdMax110 = this.getWdMax110();
		result = result * PRIME + ($wdMax110 == null ? 43 : $wdMax110.hashCode());
		final Object $wdMin110 = this.getWdMin110();
		result = result * PRIME + ($wdMin110 == null ? 43 : $wdMin110.hashCode());
		final Object $wdAve110 = this.getWdAve110();
		result = result * PRIME + ($wdAve110 == null ? 43 : $wdAve110.hashCode());
		final Object $wdSta110 = this.getWdSta110();
		result = result * PRIME + ($wdSta110 == null ? 43 : $wdSta110.hashCode());
		final Object $wsInst120 = this.getWsInst120();
		result = result * PRIME + ($wsInst120 == null ? 43 : $wsInst120.hashCode());
		final Object $wsMax120 = this.getWsMax120();
		result = result * PRIME + ($wsMax120 == null ? 43 : $wsMax120.hashCode());
		final Object $wsMin120 = this.getWsMin120();
		result = result * PRIME + ($wsMin120 == null ? 43 : $wsMin120.hashCode());
		final Object $wsAve120 = this.getWsAve120();
		result = result * PRIME + ($wsAve120 == null ? 43 : $wsAve120.hashCode());
		final Object $wsSta120 = this.getWsSta120();
		result = result * PRIME + ($wsSta120 == null ? 43 : $wsSta120.hashCode());
		final Object $wdInst120 = this.getWdInst120();
		result = result * PRIME + ($wdInst120 == null ? 43 : $wdInst120.hashCode());
		final Object $wdMax120 = this.getWdMax120();
		result = result * PRIME + ($wdMax120 == null ? 43 : $wdMax120.hashCode());
		final Object $wdMin120 = this.getWdMin120();
		result = result * PRIME + ($wdMin120 == null ? 43 : $wdMin120.hashCode());
		final Object $wdAve120 = this.getWdAve120();
		result = result * PRIME + ($wdAve120 == null ? 43 : $wdAve120.hashCode());
		final Object $wdSta120 = this.getWdSta120();
		result = result * PRIME + ($wdSta120 == null ? 43 : $wdSta120.hashCode());
		// At 140 metres the direction steps come before the speed steps, mirroring the order in
		// equals and in the field declarations.
		final Object $wdInst140 = this.getWdInst140();
		result = result * PRIME + ($wdInst140 == null ? 43 : $wdInst140.hashCode());
		final Object $wdMax140 = this.getWdMax140();
		result = result * PRIME + ($wdMax140 == null ? 43 : $wdMax140.hashCode());
		final Object $wdMin140 = this.getWdMin140();
		result = result * PRIME + ($wdMin140 == null ? 43 : $wdMin140.hashCode());
		final Object $wdAve140 = this.getWdAve140();
		result = result * PRIME + ($wdAve140 == null ? 43 : $wdAve140.hashCode());
		final Object $wdSta140 = this.getWdSta140();
		result = result * PRIME + ($wdSta140 == null ? 43 : $wdSta140.hashCode());
		final Object $wsInst140 = this.getWsInst140();
		result = result * PRIME + ($wsInst140 == null ? 43 : $wsInst140.hashCode());
		final Object $wsMax140 = this.getWsMax140();
		result = result * PRIME + ($wsMax140 == null ? 43 : $wsMax140.hashCode());
		final Object $wsMin140 = this.getWsMin140();
		result = result * PRIME + ($wsMin140 == null ? 43 : $wsMin140.hashCode());
		final Object $wsAve140 = this.getWsAve140();
		result = result * PRIME + ($wsAve140 == null ? 43 : $wsAve140.hashCode());
		final Object $wsSta140 = this.getWsSta140();
		result = result * PRIME + ($wsSta140 == null ? 43 : $wsSta140.hashCode());
		final Object $wdInst150 = this.getWdInst150();
		result = result * PRIME + ($wdInst150 == null ? 43 : $wdInst150.hashCode());
		final Object $wdMax150 = this.getWdMax150();
		result = result * PRIME + ($wdMax150 == null ? 43 : $wdMax150.hashCode());
		final Object $wdMin150 = this.getWdMin150();
		result = result * PRIME + ($wdMin150 == null ? 43 : $wdMin150.hashCode());
		final Object $wdAve150 = this.getWdAve150();
		result = result * PRIME + ($wdAve150 == null ? 43 : $wdAve150.hashCode());
		final Object $wdSta150 = this.getWdSta150();
		result = result * PRIME + ($wdSta150 == null ? 43 : $wdSta150.hashCode());
		// The 150-metre speed steps end the per-height part of the fold.
		final Object $wsInst150 = this.getWsInst150();
		result = result * PRIME + ($wsInst150 == null ? 43 : $wsInst150.hashCode());
		final Object $wsMax150 = this.getWsMax150();
		result = result * PRIME + ($wsMax150 == null ? 43 : $wsMax150.hashCode());
		final Object $wsMin150 = this.getWsMin150();
		result = result * PRIME + ($wsMin150 == null ? 43 : $wsMin150.hashCode());
		final Object $wsAve150 = this.getWsAve150();
		result = result * PRIME + ($wsAve150 == null ? 43 : $wsAve150.hashCode());
		final Object $wsSta150 = this.getWsSta150();
		result = result * PRIME + ($wsSta150 == null ? 43 : $wsSta150.hashCode());
		final Object $airDensity = this.getAirDensity();
		// Air density contributes through BigDecimal.hashCode, or 43 when it was never set.
		result = result * PRIME + ($airDensity == null ? 43 : $airDensity.hashCode());
		final Object $abnormalData = this.getAbnormalData();
		// The anomaly marker contributes String.hashCode. A one-character difference such as case
		// changes this step and usually the final hash.
		result = result * PRIME + ($abnormalData == null ? 43 : $abnormalData.hashCode());
		final Object $abnormalType = this.getAbnormalType();
		result = result * PRIME + ($abnormalType == null ? 43 : $abnormalType.hashCode());
		// The result can be any int, negative included. Hash-based collections accept that, since
		// they spread the value themselves.
		return result;
	}

	/**
	 * Builds a one-line text of every field as name=value, in declaration order, through the
	 * getters. Null fields print as null through string concatenation. BigDecimal prints with its
	 * own toString, which can use exponent form such as 1E+3, and Date prints through
	 * Date.toString in the JVM's default time zone.
	 */
	@Override
	public String toString() {
		// The labels are the field names, so tInst appears as tInst even though its getter is
		// getTInst. The text covers every field, including id and the anomaly strings, which makes
		// each call produce a very long line.
		return "WindTowerStatusData(id=" + this.getId() + ", equipmentId=" + this.getEquipmentId() + ", status=" + this.getStatus() + ", time=" + this.getTime() + ", backupInst=" + this.getBackupInst() + ", backupMax=" + this.getBackupMax() + ", backupMin=" + this.getBackupMin() + ", backupAve=" + this.getBackupAve() + ", backupSta=" + this.getBackupSta() + ", tInst=" + this.getTInst() + ", tMax=" + this.getTMax() + ", tMin=" + this.getTMin() + ", tAve=" + this.getTAve() + ", tSta=" + this.getTSta() + ", rhInst=" + this.getRhInst() + ", rhMax=" + this.getRhMax() + ", rhMin=" + this.getRhMin() + ", rhAve=" + this.getRhAve() + ", rhSta=" + this.getRhSta() + ", paInst=" + this.getPaInst() + ", paMax=" + this.getPaMax() + ", paMin=" + this.getPaMin() + ", paAve=" + this.getPaAve() + ", paSta=" + this.getPaSta() + ", wsInst10=" + this.getWsInst10() + ", wsMax10=" + this.getWsMax10() + ", wsMin10=" + this.getWsMin10() + ", wsAve10=" + this.getWsAve10() + ", wsSta10=" + this.getWsSta10() + ", wdInst10=" + this.getWdInst10() + ", wdMax10=" + this.getWdMax10() + ", wdMin10=" + this.getWdMin10() + ", wdAve10=" + this.getWdAve10() + ", wdSta10=" + this.getWdSta10() + ", wsInst30=" + this.getWsInst30() + ", wsMax30=" + this.getWsMax30() + ", wsMin30=" + this.getWsMin30() + ", wsAve30=" + this.getWsAve30() + ", wsSta30=" + this.getWsSta30() + ", wdInst30=" + this.getWdInst30() + ", wdMax30=" + this.getWdMax30() + ", wdMin30=" + this.getWdMin30() + ", wdAve30=" + this.getWdAve30() + ", wdSta30=" + this.getWdSta30() + ", wsInst50=" + this.getWsInst50() + ", wsMax50=" + this.getWsMax50() + ", wsMin50=" + this.getWsMin50() + ", wsAve50=" + this.getWsAve50() + ", wsSta50=" + this.getWsSta50() + ", wdInst50=" + this.getWdInst50() + ", wdMax50=" + this.getWdMax50() + ", wdMin50=" + this.getWdMin50() + ", wdAve50=" + this.getWdAve50() + ", wdSta50=" + this.getWdSta50() + ", wsInst60=" + this.getWsInst60() + ", wsMax60=" + this.getWsMax60() + ", wsMin60=" + this.getWsMin60() + ", wsAve60=" + this.getWsAve60() + ", wsSta60=" + this.getWsSta60() + ", wdInst60=" + this.getWdInst60() + ", wdMax60=" + this.getWdMax60() + ", wdMin60=" + this.getWdMin60() + ", wdAve60=" + this.getWdAve60() + ", wdSta60=" + this.getWdSta60() + ", wsInst70=" + this.getWsInst70() + ", wsMax70=" + this.getWsMax70() + ", wsMin70=" + this.getWsMin70() + ", wsAve70=" + this.getWsAve70() + ", wsSta70=" + this.getWsSta70() + ", wdInst70=" + this.getWdInst70() + ", wdMax70=" + this.getWdMax70() + ", wdMin70=" + this.getWdMin70() + ", wdAve70=" + this.getWdAve70() + ", wdSta70=" + this.getWdSta70() + ", wsInst80=" + this.getWsInst80() + ", wsMax80=" + this.getWsMax80() + ", wsMin80=" + this.getWsMin80() + ", wsAve80=" + this.getWsAve80() + ", wsSta80=" + this.getWsSta80() + ", wdInst80=" + this.getWdInst80() + ", wdMax80=" + this.getWdMax80() + ", wdMin80=" + this.getWdMin80() + ", wdAve80=" + this.getWdAve80() + ", wdSta80=" + this.getWdSta80() + ", wsInst90=" + this.getWsInst90() + ", wsMax90=" + this.getWsMax90() + ", wsMin90=" + this.getWsMin90() + ", wsAve90=" + this.getWsAve90() + ", wsSta90=" + this.getWsSta90() + ", wdInst90=" + this.getWdInst90() + ", wdMax90=" + this.getWdMax90() + ", wdMin90=" + this.getWdMin90() + ", wdAve90=" + this.getWdAve90() + ", wdSta90=" + this.getWdSta90() + ", wsInst100=" + this.getWsInst100() + ", wsMax100=" + this.getWsMax100() + ", wsMin100=" + this.getWsMin100() + ", wsAve100=" + this.getWsAve100() + ", wsSta100=" + this.getWsSta100() + ", wdInst100=" + this.getWdInst100() + ", wdMax100=" + this.getWdMax100() + ", wdMin100=" + this.getWdMin100() + ", wdAve100=" + this.getWdAve100() + ", wdSta100=" + this.getWdSta100() + ", wsInst110=" + this.getWsInst110() + ", wsMax110=" + this.getWsMax110() + ", wsMin110=" + this.getWsMin110() + ", wsAve110=" + this.getWsAve110() + ", wsSta110=" + this.getWsSta110() + ", wdInst110=" + this.getWdInst110() + ", wdMax110=" + this.getWdMax110() + ", wdMin110=" + this.getWdMin110() + ", wdAve110=" + this.getWdAve110() + ", wdSta110=" + this.getWdSta110() + ", wsInst120=" + this.getWsInst120() + ", wsMax120=" + this.getWsMax120() + ", wsMin120=" + this.getWsMin120() + ", wsAve120=" + this.getWsAve120() + ", wsSta120=" + this.getWsSta120() + ", wdInst120=" + this.getWdInst120() + ", wdMax120=" + this.getWdMax120() + ", wdMin120=" + this.getWdMin120() + ", wdAve120=" + this.getWdAve120() + ", wdSta120=" + this.getWdSta120() + ", wdInst140=" + this.getWdInst140() + ", wdMax140=" + this.getWdMax140() + ", wdMin140=" + this.getWdMin140() + ", wdAve140=" + this.getWdAve140() + ", wdSta140=" + this.getWdSta140() + ", wsInst140=" + this.getWsInst140() + ", wsMax140=" + this.getWsMax140() + ", wsMin140=" + this.getWsMin140() + ", wsAve140=" + this.getWsAve140() + ", wsSta140=" + this.getWsSta140() + ", wdInst150=" + this.getWdInst150() + ", wdMax150=" + this.getWdMax150() + ", wdMin150=" + this.getWdMin150() + ", wdAve150=" + this.getWdAve150() + ", wdSta150=" + this.getWdSta150() + ", wsInst150=" + this.getWsInst150() + ", wsMax150=" + this.getWsMax150() + ", wsMin150=" + this.getWsMin150() + ", wsAve150=" + this.getWsAve150() + ", wsSta150=" + this.getWsSta150() + ", airDensity=" + this.getAirDensity() + ", abnormalData=" + this.getAbnormalData() + ", abnormalType=" + this.getAbnormalType() + ")";
	}
}
