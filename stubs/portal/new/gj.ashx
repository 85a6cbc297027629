<!DOCTYPE html><html><head><meta charset="utf-8"><title>公交站点</title></head><body><h1>公交站点</h1></body></html>
