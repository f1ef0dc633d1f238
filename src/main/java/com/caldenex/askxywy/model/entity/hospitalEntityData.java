/*
 * Holds a list of hospitalEntity records and makes them sortable by a score that depends on the
 * shared static HospitalDbManager.sortMode. In mode "1" the score adds points for level, type and
 * is_yibao; in any other mode it is the negated distance, measured through HospitalDbManager on
 * first use and cached in the entity.
 */
package com.caldenex.askxywy.model.entity;

import com.caldenex.askxywy.domain.search.hospital.HospitalDbManager;

import java.util.List;

public class hospitalEntityData{

	private List<hospitalEntity> data;

	public List<hospitalEntity> getData()
	{
		return data;
	}

	public void setData(List<hospitalEntity> data)
	{
		this.data = data;
	}

	public static class hospitalEntity implements Comparable
	{
		private String id;
		private String hospital;
		private String province;
		private String province_id;
		private String city;
		private String city_id;
		private String address;
		private String type;
		private String level;
		private String is_yibao;
		private String latitude;
		private String longitude;
		private int distance = 0;

		/**
		 * In mode "1" the score adds 4 for the level test, 3 for the type test and 2 when is_yibao
		 * is "1", giving 0 to 9; passing only the level and is_yibao tests gives 4 + 2 = 6. A null
		 * level, type or is_yibao throws NullPointerException.
		 */
		private int getValue(hospitalEntity mhospitalEntity)
		{
			int value;
			if (HospitalDbManager.sortMode.equals("1"))
			{
				value = 0;
				// 按照等级排
				if (mhospitalEntity.getLevel().equals("三级甲等"))
				{
					value = value + 4;
				}
				if (mhospitalEntity.getType().equals("综合医院"))
				{
					value = value + 3;

				}
				if (mhospitalEntity.getIs_yibao().equals("1"))
				{
					value = value + 2;

				}
			}
			else
			{
				// 距离，未计算时先算出并缓存
				if (mhospitalEntity.getDistance() == 0)
				{
					int meters = HospitalDbManager.getInstance().distanceMeters(mhospitalEntity.getLatitude(),
																				mhospitalEntity.getLongitude());
					// 0 means not yet measured, so a hospital at exactly 0 meters is measured
					// again on every comparison; setDistance(0) forces a fresh measurement.
					mhospitalEntity.setDistance(meters);
				}
				// Negated so that nearer hospitals score higher: 300 m gives -300, which beats
				// -500 for 500 m.
				value = -mhospitalEntity.getDistance();
			}

			return value;
		}

		/**
		 * Returns 1 when this scores higher, so an ascending sort places higher scores later. On a
		 * tie it returns the other distance minus this one, e.g. 500 - 300 = 200 when this is
		 * nearer, which also sorts it later. A non-hospitalEntity argument throws
		 * ClassCastException.
		 */
		@Override
		public int compareTo(Object otherObject)
		{
			hospitalEntity mhospitalEntity = (hospitalEntity) otherObject;

			int mOther = getValue(mhospitalEntity);
			int mMy = getValue(this);

			if (mMy > mOther)
			{
				return 1;
			}
			else if (mMy == mOther)
			{
				return mhospitalEntity.getDistance() - this.getDistance();
			}
			else
			{
				return -1;
			}

		}

		public String getAddress()
		{
			return address;
		}

		public String getCity()
		{
			return city;
		}

		public String getCity_id()
		{
			return city_id;
		}

		public int getDistance()
		{
			return distance;
		}

		public String getHospital()
		{
			return hospital;
		}

		public String getId()
		{
			return id;
		}

		public String getIs_yibao()
		{
			return is_yibao;
		}

		public String getLatitude()
		{
			return latitude;
		}

		public String getLevel()
		{
			return level;
		}

		public String getLongitude()
		{
			return longitude;
		}

		public String getProvince()
		{
			return province;
		}

		public String getProvince_id()
		{
			return province_id;
		}

		public String getType()
		{
			return type;
		}

		public void setAddress(String address)
		{
			this.address = address;
		}

		public void setCity(String city)
		{
			this.city = city;
		}

		public void setCity_id(String city_id)
		{
			this.city_id = city_id;
		}

		public void setDistance(int distance)
		{
			this.distance = distance;
		}

		public void setHospital(String hospital)
		{
			this.hospital = hospital;
		}

		public void setId(String id)
		{
			this.id = id;
		}

		public void setIs_yibao(String is_yibao)
		{
			this.is_yibao = is_yibao;
		}

		public void setLatitude(String latitude)
		{
			this.latitude = latitude;
		}

		public void setLevel(String level)
		{
			this.level = level;
		}

		public void setLongitude(String longitude)
		{
			this.longitude = longitude;
		}

		public void setProvince(String province)
		{
			this.province = province;
		}

		public void setProvince_id(String province_id)
		{
			this.province_id = province_id;
		}

		public void setType(String type)
		{
			this.type = type;
		}

	}
}
