{
 "error": "0",
 "data": [
  {
   "app_name": "雨城天气",
   "app_desc": "本地天气预报",
   "app_url": "http://127.0.0.1:8765/old/app1.html"
  }
 ]
}
